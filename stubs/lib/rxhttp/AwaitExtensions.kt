// Stand-in for rxhttp's coroutine API (rxhttp is not served): toAwait, onErrorReturnItem, async and
// tryAwait, on top of OkHttp's enqueue and kotlinx.coroutines.
package rxhttp

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async as coroutineAsync

/** The request goes out when await() is called; the response is parsed by [parser] on OkHttp's thread. */
fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = newCall()
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching { response.use { parser.onParse(it) } }
                result.onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
            }
        })
    }
}

/** Any failure (but cancellation) gives [item] instead. */
fun <T> Await<T>.onErrorReturnItem(item: T): Await<T> = object : Await<T> {
    override suspend fun await(): T = try {
        this@onErrorReturnItem.await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        item
    }
}

/**
 * Starts the request at once in [scope]. It runs under a supervisor child of the scope's job, so a
 * failure stays in the Deferred (see tryAwait) instead of cancelling the scope.
 */
fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> {
    val supervisor = SupervisorJob(scope.coroutineContext[Job])
    val deferred = scope.coroutineAsync(supervisor) { await() }
    deferred.invokeOnCompletion { supervisor.complete() }
    return deferred
}

/** The result, or null when the request failed. */
suspend fun <T> Await<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}

/** The result, or null when the request failed. */
suspend fun <T> Deferred<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}
