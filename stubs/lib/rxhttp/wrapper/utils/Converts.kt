// Stand-in for rxhttp's convertTo (rxhttp is not served): the response body through the converter set
// in RxHttpPlugins, as rawType parameterized with types.
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import okhttp3.Response
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.lang.reflect.Type

fun <R> Response.convertTo(rawType: Class<*>, vararg types: Type): R {
    val type: Type = if (types.isEmpty()) rawType else TypeToken.getParameterized(rawType, *types).type
    val body = body ?: throw IOException("The response has no body")
    return RxHttpPlugins.getConverter().convert(body, type)
}
