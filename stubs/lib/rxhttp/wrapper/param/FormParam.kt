// Stand-in for rxhttp's FormParam (rxhttp is not served): parameters go to a form body.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.RequestBody
import rxhttp.wrapper.entity.KeyValuePair

open class FormParam(url: String, method: Method) : Param<FormParam>(url, method) {

    var bodyParam: MutableList<KeyValuePair>? = null
        private set

    override fun add(key: String, value: Any?): FormParam {
        val list = bodyParam ?: mutableListOf<KeyValuePair>().also { bodyParam = it }
        list.add(KeyValuePair(key, value))
        return this
    }

    override fun getRequestBody(): RequestBody {
        val builder = FormBody.Builder()
        bodyParam?.forEach { builder.add(it.key, it.value?.toString() ?: "") }
        return builder.build()
    }
}
