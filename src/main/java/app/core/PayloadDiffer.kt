package app.core

/**
 * isRelevant picks which items this differ handles; getChangePayload returns null when there is no
 * partial payload.
 */
interface PayloadDiffer<T> {
	fun isRelevant(item: T): Boolean
	fun getChangePayload(oldItem: T, newItem: T): Any?
}
