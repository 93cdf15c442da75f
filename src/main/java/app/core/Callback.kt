package app.core

/**
 * Обратный вызов
 *
 * @param T передаёт тип данных
 */
interface Callback<T> {
    fun onSuccess(data: T)
    /**
     * Exactly one of onSuccess or onError is expected per call.
     */
    fun onError(exception: Exception)
}
