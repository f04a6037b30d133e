// Stand-in for rxhttp's RxHttpPlugins (rxhttp is not served): the shared OkHttpClient, converter and
// param-assembly hook that every RxHttp request uses.
package rxhttp

import android.util.Log
import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param

object RxHttpPlugins {

    private var okClient: OkHttpClient? = null
    private var converter: IConverter = GsonConverter.create()
    private var onParamAssembly: ((Param<*>) -> Unit)? = null
    private var debug = false

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        okClient = okHttpClient
        return this
    }

    /** Only [debug] is used here: when on, each request line is logged. */
    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int): RxHttpPlugins {
        this.debug = debug
        return this
    }

    fun setConverter(converter: IConverter): RxHttpPlugins {
        this.converter = converter
        return this
    }

    fun setOnParamAssembly(onParamAssembly: (Param<*>) -> Unit): RxHttpPlugins {
        this.onParamAssembly = onParamAssembly
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = okClient ?: OkHttpClient().also { okClient = it }

    @JvmStatic
    fun getConverter(): IConverter = converter

    @JvmStatic
    fun onParamAssembly(param: Param<*>) {
        onParamAssembly?.invoke(param)
    }

    @JvmStatic
    fun log(msg: String) {
        if (debug) Log.d("RxHttp", msg)
    }
}
