/*
 * Shows a price string in its inflated layout and reports that text's baseline as its own.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.layoutInflater
import ru.evsarix.evsarix.databinding.ViewCrossedPriceBinding

class CrossedPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewCrossedPriceBinding.inflate(layoutInflater, this, true)

    fun setPrice(price: String) {
        binding.textViewCrossedPrice.text = price
    }

    /**
     * Lets a parent align this view by baseline with neighbouring text.
     */
    override fun getBaseline(): Int {
        return binding.textViewCrossedPrice.baseline
    }
}
