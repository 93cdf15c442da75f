package app.core

import android.widget.TextView
import ru.evsarix.evsarix.R

class ExpandButtonDelegate2(
        val onToggle: (Int) -> Unit
): (AdapterViewHolder<*>) -> Unit {
    /**
     * Setup is deferred to bind time via BrandsCollectionBinder.
     */
    override fun invoke(vh: AdapterViewHolder<*>) {
        vh.bind(
            BrandsCollectionBinder(
                vh = vh,
                onToggle = onToggle
            )
        )
    }

    companion object {
        /**
         * Label flips between collapse and expand text depending on the current state.
         */
        fun bindExpandLabel(vh: AdapterViewHolder<*>, isExpanded: Boolean) {
            vh.containerView.findViewById<TextView>(R.id.textViewAction).setText(
                when {
                    isExpanded -> R.string.home_brands_collapse
                    else -> R.string.home_brands_expand
                }
            )
        }
    }
}
