// Stand-in for the router library's com.xiaojinzi.component.impl.Call (KComponent): a navigation
// under way, as forward() returns it.
package com.xiaojinzi.component.impl

interface Call {
    fun cancel()
}
