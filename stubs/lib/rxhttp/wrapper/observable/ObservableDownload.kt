// Stand-in for rxhttp's download Observable (rxhttp is not served): runs the call on the IO scheduler,
// writes the body to destPath, reports the percentage on the main thread and emits destPath.
package rxhttp.wrapper.observable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.entity.Progress
import java.io.File
import java.io.IOException

class ObservableDownload(
    private val callFactory: CallFactory,
    private val destPath: String,
    private val onProgress: ((Progress) -> Unit)? = null
) : Observable<String>() {

    fun onMainProgress(progress: (Progress) -> Unit): ObservableDownload =
        ObservableDownload(callFactory, destPath, progress)

    override fun subscribeActual(observer: Observer<in String>) {
        create<String> { emitter ->
            val call = callFactory.newCall()
            emitter.setCancellable { call.cancel() }
            try {
                call.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Download failed: HTTP ${response.code}")
                    val body = response.body ?: throw IOException("Download failed: no body")
                    val file = File(destPath)
                    file.parentFile?.mkdirs()
                    val total = body.contentLength()
                    var done = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    report(percent)
                                }
                            }
                        }
                    }
                    if (lastPercent != 100) report(100)
                }
                emitter.onNext(destPath)
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }.subscribeOn(Schedulers.io()).subscribe(observer)
    }

    private fun report(percent: Int) {
        val callback = onProgress ?: return
        AndroidSchedulers.mainThread().scheduleDirect { callback(Progress(percent)) }
    }
}
