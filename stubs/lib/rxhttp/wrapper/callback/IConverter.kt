// Stand-in for rxhttp's IConverter (rxhttp is not served): turns response bodies into objects and
// objects into request bodies.
package rxhttp.wrapper.callback

import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

interface IConverter {
    fun <T> convert(body: ResponseBody, type: Type): T

    fun convert(value: Any): RequestBody
}
