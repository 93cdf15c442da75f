/*
 * Expandable product description block. It inflates its layout into itself, sets the section title
 * and lets a tap on the title row toggle the view through ExpandToggleClickListener.
 */
package app.core

import android.content.Context
import android.widget.FrameLayout
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductDescriptionBinding

class ProductDescriptionView(context: Context) : FrameLayout(context, null, 0) {

    val binding: ItemProductDescriptionBinding = ItemProductDescriptionBinding.inflate(layoutInflater, this, true).apply {
        val titleLayout = this.titleLayout
        titleLayout.textViewTitle.setText(R.string.product_description_title)
        titleLayout.root.setOnClickListener(ExpandToggleClickListener(this@ProductDescriptionView))
    }
    var expanded: Boolean = false
    /**
     * Reading description before it is assigned throws, because it is lateinit.
     */
    lateinit var description: String
}
