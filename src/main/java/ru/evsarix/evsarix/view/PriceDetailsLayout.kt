/*
 * Inflates the price-details layout into itself and exposes the binding publicly, so callers fill
 * its child views directly.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.layoutInflater
import ru.evsarix.evsarix.databinding.LayoutPriceDetailsBinding

class PriceDetailsLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding = LayoutPriceDetailsBinding.inflate(layoutInflater, this, true)
}
