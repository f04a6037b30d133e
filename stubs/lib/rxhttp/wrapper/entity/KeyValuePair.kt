// Stand-in for rxhttp's KeyValuePair (rxhttp is not served): one query or form parameter.
package rxhttp.wrapper.entity

class KeyValuePair(val key: String, val value: Any?)
