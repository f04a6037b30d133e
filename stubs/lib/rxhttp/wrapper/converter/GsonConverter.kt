// Stand-in for rxhttp's GsonConverter (rxhttp is not served): JSON bodies through Gson.
package rxhttp.wrapper.converter

import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.utils.GsonUtil
import java.lang.reflect.Type

class GsonConverter private constructor(private val gson: Gson) : IConverter {

    override fun <T> convert(body: ResponseBody, type: Type): T {
        // The body is parsed as read; unlike rxhttp's converter, no RxHttpPlugins result decoder
        // runs first.
        val json = body.use { it.string() }
        return gson.fromJson<T>(json, type) ?: throw JsonParseException("No $type in the response body")
    }

    override fun convert(value: Any): RequestBody =
        gson.toJson(value).toRequestBody(MEDIA_TYPE_JSON)

    companion object {
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun create(): GsonConverter = GsonConverter(GsonUtil.gson)
    }
}
