/*
 * Delegate match test that is true only for PromotionPreviewUiModel items, whatever the position.
 */
package app.core

object ItemTypePredicate : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int) = item is PromotionPreviewUiModel
}
