// Stand-in for the Kotlin extensions rxhttp's annotation processor generates next to RxHttp (rxhttp is
// not served). RxHttp's own member of the same name is the one calls resolve to; this keeps the
// import rxHttp.toObservableResultByResp valid.
package rxHttp

import com.ky.libBase.http.ResponseBean
import io.reactivex.rxjava3.core.Observable

inline fun <reified T> BaseRxHttp.toObservableResultByResp(): Observable<ResponseBean<T>> =
    toObservableResultByResp<T>()
