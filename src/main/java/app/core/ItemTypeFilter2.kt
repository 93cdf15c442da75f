package app.core

/**
 * ItemTypeFilter2
 *
 * Matches items which are [ProductListItem].
 *
 * @see ProductListItem
 */
class ItemTypeFilter2 : (Any) -> Boolean {
  /**
   * Matches by runtime type only; subclasses also match.
   */
  override fun invoke(item: Any): Boolean {
    return item is ProductModel
  }
}
