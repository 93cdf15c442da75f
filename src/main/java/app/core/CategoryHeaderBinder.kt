/*
 * Binds a category header row by setting the title view's text from the item's string resource id,
 * without reading the payload list.
 */
package app.core

import ru.evsarix.evsarix.common.recycler_view.databinding.ItemCategoryHeaderBinding

class CategoryHeaderBinder(viewHolder: BindingViewHolder<CategoryHeaderItem, ItemCategoryHeaderBinding>) : (List<Any>) -> Unit {
    val holder: BindingViewHolder<CategoryHeaderItem, ItemCategoryHeaderBinding> = viewHolder

    override fun invoke(items: List<Any>) {
        holder.binding.title.setText(holder.item.titleResId)
    }
}
