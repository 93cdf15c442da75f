package app.core

class DiffItemCallback<I : T, T>(private val on: (T) -> Boolean, private val getChangePayload: (I, I) -> Any?) : PayloadDiffer<T> {

    override fun isRelevant(item: T) = on(item)

    @Suppress("UNCHECKED_CAST")
    override fun getChangePayload(oldItem: T, newItem: T) = getChangePayload.invoke(oldItem as I, newItem as I)
}
