/*
 * Frame layout that inflates and attaches the specifications layout, sets its title and makes the
 * title row clickable through an ExpandClickListener given this view.
 */
package app.core

import android.content.Context
import android.widget.FrameLayout
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductSpecificationsBinding

/**
 * A view that displays product specifications.
 */
class ProductSpecificationsView(
    context: Context
) : FrameLayout(context) {
    /**
     * Must be assigned before anything reads it, or the access throws.
     */
    lateinit var specifications: List<Specification>
    var expanded = false
    val binding = ItemProductSpecificationsBinding.inflate(layoutInflater, this, true)

    init {
        with (binding.titleLayout) {
            textViewTitle.setText(R.string.product_spec_fields_title)
            root.setOnClickListener(ExpandClickListener(this@ProductSpecificationsView))
        }
    }
}
