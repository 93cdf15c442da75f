package app.core

/**
 * Runs one network call; [buildResult] configures it and then calls [execute].
 */
class NetworkRequestBuilder<T>(private val call: suspend () -> T) {

    suspend fun execute(): T = call()
}
