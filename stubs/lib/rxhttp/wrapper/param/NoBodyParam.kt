// Stand-in for rxhttp's NoBodyParam (rxhttp is not served): parameters go to the url's query.
package rxhttp.wrapper.param

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import rxhttp.wrapper.entity.KeyValuePair

open class NoBodyParam(url: String, method: Method) : Param<NoBodyParam>(url, method) {

    var queryParam: MutableList<KeyValuePair>? = null
        private set

    override fun add(key: String, value: Any?): NoBodyParam {
        val list = queryParam ?: mutableListOf<KeyValuePair>().also { queryParam = it }
        list.add(KeyValuePair(key, value))
        return this
    }

    override fun getHttpUrl(): HttpUrl {
        val builder = url.toHttpUrl().newBuilder()
        queryParam?.forEach { builder.addQueryParameter(it.key, it.value?.toString()) }
        return builder.build()
    }
}
