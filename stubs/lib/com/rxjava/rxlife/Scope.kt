// Stand-in for rxlife's Scope (rxlife is not served): something that disposes the subscriptions
// started in it when it ends.
package com.rxjava.rxlife

import io.reactivex.rxjava3.disposables.Disposable

interface Scope {
    fun onScopeStart(d: Disposable)

    fun onScopeEnd(d: Disposable)
}
