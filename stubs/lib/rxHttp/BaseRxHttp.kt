// Stand-in for the base of the RxHttp class that rxhttp's annotation processor generates (rxhttp is
// not served): holds the Param, applies the default domain and the param-assembly hook, makes the
// OkHttp call and turns it into Observables.
package rxHttp

import com.ky.libBase.http.ResponseBean
import com.ky.libBase.http.ResultForResponseParser
import com.ky.libBase.http.UrlPath
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Request
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.observable.ObservableDownload
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

abstract class BaseRxHttp(val param: Param<*>) : CallFactory {

    private var request: Request? = null

    override fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest())

    /** Built once: the default domain (UrlPath.baseUrl) for a relative url, then the assembly hook. */
    fun buildRequest(): Request = request ?: run {
        if (!isAbsolute(param.url)) param.url = join(UrlPath.baseUrl, param.url)
        if (param.isAssemblyEnabled) RxHttpPlugins.onParamAssembly(param)
        param.buildRequest().also {
            request = it
            RxHttpPlugins.log("${it.method} ${it.url}")
        }
    }

    /** The call runs on the IO scheduler when subscribed; disposing cancels it. */
    fun <T : Any> toObservable(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        val call = newCall()
        emitter.setCancellable { call.cancel() }
        try {
            val result = call.execute().use { parser.onParse(it) }
            emitter.onNext(result)
            emitter.onComplete()
        } catch (e: Throwable) {
            emitter.tryOnError(e)
        }
    }.subscribeOn(Schedulers.io())

    /** The whole ResponseBean, its data/result parsed as T. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> toObservableResultByResp(): Observable<ResponseBean<T>> =
        toObservable(ResultForResponseParser<T>(typeOf<T>().javaType))

    fun toDownloadObservable(destPath: String): ObservableDownload = ObservableDownload(this, destPath)

    protected fun setDomain(domain: String) {
        if (!isAbsolute(param.url)) param.url = join(domain, param.url)
    }

    private fun isAbsolute(url: String) = url.startsWith("http://") || url.startsWith("https://")

    private fun join(domain: String, path: String): String = when {
        domain.endsWith("/") && path.startsWith("/") -> domain + path.substring(1)
        domain.endsWith("/") || path.startsWith("/") -> domain + path
        else -> "$domain/$path"
    }
}
