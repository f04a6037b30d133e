// Stand-in for rxhttp's Await (rxhttp is not served): a request that is run by a suspending await().
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
