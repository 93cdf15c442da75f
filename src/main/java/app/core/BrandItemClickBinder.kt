package app.core

import android.widget.RelativeLayout
import ru.evsarix.evsarix.R

class BrandItemClickBinder(
    private val onItemClick: (Int) -> Unit
) : (AdapterViewHolder<*>) -> Unit {

    override fun invoke(viewHolder: AdapterViewHolder<*>) {
        viewHolder.itemView.setOnClickListener(
            SafeClickListener(500L, ItemClickBinder(onItemClick, viewHolder))
        )
        // Foreground on non-FrameLayout views is only available from Marshmallow on.
        if (isAtLeastMarshmallow()) {
            val rootLayout: RelativeLayout? = viewHolder.containerView?.findViewById(R.id.rootLayout)
            val context = viewHolder.context
            val drawable = ForegroundDrawableFactory.create(context, spacing = SpacingDefaults.spacing)
            // The layout must contain rootLayout; !! throws otherwise.
            rootLayout!!.foreground = drawable
        }
        viewHolder.bind(BrandImageBinder(viewHolder))
    }
}
