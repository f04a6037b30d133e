package com.ky.libBase.sys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

object FEvent {

    /**
     * One flow per event class, created by the first collector and dropped once none remain.
     */
    private val _map = mutableMapOf<Class<*>, MutableSharedFlow<*>>()

    /**
     * 发送事件
     *
     * @param event 消息
     * @param key 根据 Key找到对应的Flow
     */
    suspend fun <T : Any> emit(event: T, key: Class<T> = event.javaClass) =
        withContext(Dispatchers.Main) {
            // Switching to Main keeps every map access on one thread, as collect does.
            emitInternal(event,key)
        }


    /**
     * 发送事件
     *
     * @param event 消息
     * @param key 根据 Key找到对应的Flow
     */
    internal suspend fun <T : Any> emitInternal(event: T, key: Class<T>) {
        // 没有对应的 Flow（无人收集）时事件直接丢弃
        val flow = _map[key] as? MutableSharedFlow<T>
        // With no replay or buffer, emit suspends until every current collector has taken the
        // event.
        flow?.emit(event)
    }

    /**
     * 收集事件
     *
     * [block] 收集事件后的回调
     *
     * [T] 泛型
     *
     * @param block 事件回调 [T]为泛型
     */
    suspend inline fun <reified T : Any> collect(noinline block: suspend (T) -> Unit) {
        collect(T::class.java, block)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> collect(key: Class<T>, block: suspend (T) -> Unit) {
        withContext(Dispatchers.Main) {
            val flow = _map.getOrPut(key = key) { MutableSharedFlow<T>() } as MutableSharedFlow<T>
            try {
                // SharedFlow collection never ends normally, so the finally block runs on
                // cancellation.
                flow.collect { e -> block(e) }
            } finally {
                // 只有当没有被订阅的需要销毁时，才销毁，有订阅还是不做处理。
                if (flow.subscriptionCount.value == 0) {
                    _map.remove(key = key)
                }
            }
        }
    }

}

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
fun <T : Any> FEvent.flowOf(key: Class<T>): Flow<T> = channelFlow {
    // channelFlow forwards each event from the collect callback with send, which suspends while
    // the channel buffer is full.
    this@flowOf.collect(key) {
        send(it)
    }
}
