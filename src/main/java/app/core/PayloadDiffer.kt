package app.core

/**
 * isRelevant picks which items this differ handles; getChangePayload returns null when there is no
 * partial payload.
 */
interface PayloadDiffer<T> {
	fun isRelevant(item: T): Boolean
	fun getChangePayload(oldItem: T, newItem: T): Any?
}

/**
 * A differ for the items that [isRelevant] picks, whose payload [getChangePayload] computes.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> PayloadDiffer(getChangePayload: (T, T) -> Any?, isRelevant: (ListItem) -> Boolean): PayloadDiffer<ListItem> =
	object : PayloadDiffer<ListItem> {
		override fun isRelevant(item: ListItem): Boolean = isRelevant(item)
		override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? = getChangePayload(oldItem as T, newItem as T)
	}
