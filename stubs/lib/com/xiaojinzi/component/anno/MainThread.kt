// Stand-in for the router library's com.xiaojinzi.component.anno.MainThread (KComponent). The stand-in
// runs every interceptor on the main thread anyway.
package com.xiaojinzi.component.anno

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class MainThread
