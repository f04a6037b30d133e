// Stand-in for rxlife's life/lifeOnMain (rxlife is not served): the subscription is disposed when the
// LifecycleOwner reaches ON_DESTROY (or the Scope ends); lifeOnMain also observes on the main thread.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Returns a plain Observable, so further operators can be chained. rxlife's life returns an
 * ObservableLife, which only offers subscribe.
 */
fun <T : Any> Observable<T>.life(owner: LifecycleOwner): Observable<T> {
    val upstream = this
    return object : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            upstream.subscribe(LifecycleLifeObserver(observer, owner.lifecycle))
        }
    }
}

fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): Observable<T> =
    observeOn(AndroidSchedulers.mainThread()).life(owner)

fun <T : Any> Observable<T>.life(scope: Scope): Observable<T> {
    val upstream = this
    return object : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            upstream.subscribe(ScopeLifeObserver(observer, scope))
        }
    }
}

/** Passes events on until disposed; [onStart] and [onEnd] tie it to its owner. */
private abstract class LifeObserver<T : Any>(private val downstream: Observer<in T>) : Observer<T>, Disposable {

    private val disposed = AtomicBoolean(false)
    private var upstream: Disposable? = null

    abstract fun onStart(): Boolean

    abstract fun onEnd()

    override fun onSubscribe(d: Disposable) {
        upstream = d
        if (onStart()) downstream.onSubscribe(this) else dispose()
    }

    override fun onNext(t: T) {
        if (!isDisposed) downstream.onNext(t)
    }

    override fun onError(e: Throwable) {
        if (disposed.compareAndSet(false, true)) {
            onEnd()
            downstream.onError(e)
        }
    }

    override fun onComplete() {
        if (disposed.compareAndSet(false, true)) {
            onEnd()
            downstream.onComplete()
        }
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            upstream?.dispose()
            onEnd()
        }
    }

    override fun isDisposed(): Boolean = disposed.get()
}

private class LifecycleLifeObserver<T : Any>(downstream: Observer<in T>, private val lifecycle: Lifecycle) :
    LifeObserver<T>(downstream), LifecycleEventObserver {

    override fun onStart(): Boolean {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return false
        onMain { lifecycle.addObserver(this) }
        return true
    }

    override fun onEnd() {
        onMain { lifecycle.removeObserver(this) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dispose()
    }

    /** The Lifecycle is only touched on the main thread. */
    private fun onMain(block: () -> Unit) {
        val main = Looper.getMainLooper()
        if (Looper.myLooper() == main) block() else Handler(main).post { block() }
    }
}

private class ScopeLifeObserver<T : Any>(downstream: Observer<in T>, private val scope: Scope) :
    LifeObserver<T>(downstream) {

    override fun onStart(): Boolean {
        scope.onScopeStart(this)
        return true
    }

    override fun onEnd() {
        scope.onScopeEnd(this)
    }
}
