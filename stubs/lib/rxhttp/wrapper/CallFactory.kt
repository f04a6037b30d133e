// Stand-in for rxhttp's CallFactory (rxhttp is not served): whatever can make an OkHttp Call.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
