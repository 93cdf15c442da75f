/*
 * Sets up a brand row. Clicks pass through SafeClickListener(500L) and ItemClickBinder to
 * onItemClick as an Int. When isAtLeastMarshmallow() holds, rootLayout gets the theme's
 * selectableItemBackground as its foreground, and BrandImageBinder is bound last.
 */
package app.core

import android.util.TypedValue
import android.widget.RelativeLayout
import ru.evsarix.evsarix.R

class BrandItemClickBinder(
    private val onItemClick: (Int) -> Unit
) : (AdapterViewHolder<BrandItemUiModel>) -> Unit {

    override fun invoke(viewHolder: AdapterViewHolder<BrandItemUiModel>) {
        viewHolder.itemView.setOnClickListener(
            SafeClickListener(500L, ItemClickBinder({ onItemClick(it as Int) }, viewHolder))
        )
        if (isAtLeastMarshmallow()) {
            val rootLayout: RelativeLayout? = viewHolder.containerView?.findViewById(R.id.rootLayout)
            val context = viewHolder.context
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            val drawable = context.getDrawableCompat(outValue.resourceId)
            // The !! throws if containerView is null or the row has no R.id.rootLayout.
            rootLayout!!.foreground = drawable
        }
        viewHolder.bind(BrandImageBinder(viewHolder))
    }
}
