// Stand-in for rxhttp's JsonParam (rxhttp is not served): parameters go to a JSON object body.
package rxhttp.wrapper.param

import okhttp3.RequestBody
import rxhttp.RxHttpPlugins

open class JsonParam(url: String, method: Method) : Param<JsonParam>(url, method) {

    var bodyParam: MutableMap<String, Any?>? = null
        private set

    override fun add(key: String, value: Any?): JsonParam {
        val map = bodyParam ?: LinkedHashMap<String, Any?>().also { bodyParam = it }
        map[key] = value
        return this
    }

    override fun getRequestBody(): RequestBody =
        RxHttpPlugins.getConverter().convert(bodyParam ?: emptyMap<String, Any?>())
}
