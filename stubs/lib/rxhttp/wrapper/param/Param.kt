// Stand-in for rxhttp's Param (rxhttp is not served): url, method, headers and parameters of one
// request, built into an OkHttp Request.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

abstract class Param<P : Param<P>>(var url: String, val method: Method) {

    private val headersBuilder = Headers.Builder()

    /** When false the RxHttpPlugins param-assembly hook is not run for this request. */
    var isAssemblyEnabled = true

    /** The url without the query parameters added by [add]. */
    val simpleUrl: String
        get() = url

    abstract fun add(key: String, value: Any?): P

    fun addAll(map: Map<String, *>): P {
        map.forEach { (key, value) -> add(key, value) }
        return self()
    }

    fun addHeader(key: String, value: String): P {
        headersBuilder.add(key, value)
        return self()
    }

    open fun getHttpUrl(): HttpUrl = url.toHttpUrl()

    open fun getRequestBody(): RequestBody? = null

    fun buildRequest(): Request {
        // The body first: a subclass may add headers while building it.
        val body = getRequestBody()
        return Request.Builder()
            .url(getHttpUrl())
            .method(method.name, body)
            .headers(headersBuilder.build())
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun self(): P = this as P
}
