package com.ky.libBase.sys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * post an event with autoCollection
 * @param event any type
 * @param key optional ,you can post subclass object with superclass collection
 * flowOf & collect both subclass key will receive event
 */
fun <T : Any> FEvent.post(event: T, key: Class<T> = event.javaClass) {
    // Launches on the main thread through GlobalScope, so post returns before any collector runs,
    // and delivery is not bound to the caller's lifecycle.
    GlobalScope.launch(Dispatchers.Main) {
        emitInternal(event, key)
    }
}

/**
 * auto specify type as event class
 */
inline fun <reified T : Any> FEvent.flowOf() = flowOf(T::class.java)

/**
 * receive event with specific type
 * @param key event type,if postEvent with subclass of key,event can also receive
 */
fun <T> FEvent.flowOf(key: Class<T>): Flow<T> = channelFlow {
    // channelFlow forwards each event from the collect callback with send, which suspends while
    // the channel buffer is full.
    this@flowOf.collect(key) {
        send(it)
    }
}
