/*
 * Binds a category row with the gray_800 color and forwards clicks on the whole row to
 * onCategoryClick through SafeClickListener.
 */
package app.core

import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.category.CategoryUiModel

class CategoryClickDelegate(
    private val onCategoryClick: (CategoryUiModel) -> Unit
) : (AdapterViewHolder<CategoryUiModel>) -> Unit {

    override fun invoke(holder: AdapterViewHolder<CategoryUiModel>) = with(holder) {

        val color = getColor(context, R.color.gray_800)

        bind(CategoryItemBinder(holder, color))

        // holder.item is read when the click happens, so a recycled holder reports the category
        // bound to it at that moment.
        containerView.setOnClickListener(
            SafeClickListener(
                500L,
                onSafeClick = { onCategoryClick(holder.item) }
            )
        )
    }
}
