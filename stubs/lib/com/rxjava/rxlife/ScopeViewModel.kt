// Stand-in for rxlife's ScopeViewModel (rxlife is not served): an AndroidViewModel whose
// life(this) subscriptions are disposed in onCleared.
package com.rxjava.rxlife

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class ScopeViewModel(application: Application) : AndroidViewModel(application), Scope {

    private val disposables = CompositeDisposable()

    override fun onScopeStart(d: Disposable) {
        disposables.add(d)
    }

    override fun onScopeEnd(d: Disposable) {
        disposables.delete(d)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
