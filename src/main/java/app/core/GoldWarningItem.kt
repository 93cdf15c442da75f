package app.core

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemProductGoldWarningBinding

abstract class GoldWarningItem : ViewBindingModel<ItemProductGoldWarningBinding>(R.layout.item_product_gold_warning) {

    /**
     * Must be assigned before bind, or reading the lateinit throws.
     */
    lateinit var clickAction: () -> Unit

    /**
     * Casts without a check, so a binding from any other layout throws ClassCastException.
     */
    override fun bindView(viewBinding: ItemProductGoldWarningBinding) {
        val binding = viewBinding as ItemProductGoldWarningBinding
        val root: TextView = binding.rootView
        // the first placeholder of the text becomes clickable
        root.setAnnotatedText(
            R.string.product_item_gold_status_warning,
            hashMapOf(0 to ClickableSpanConfig(false, clickAction))
        )
    }
}
