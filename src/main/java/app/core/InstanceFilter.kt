package app.core

/**
 * Проверяет, что элемент списка является [ListItemModel]
 *
 */
object InstanceFilter : (Any?, List<*>, Int) -> Boolean {
    /**
     * Item list and position are ignored; only the item's type decides.
     */
    override fun invoke(item: Any?, items: List<*>, position: Int) = item is ListItem
}
