// Stand-in for rxhttp's Progress (rxhttp is not served): download progress in percent.
package rxhttp.wrapper.entity

class Progress(val progress: Int)
