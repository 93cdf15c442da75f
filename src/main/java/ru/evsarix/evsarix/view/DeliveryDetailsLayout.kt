/*
 * Inflates the delivery details layout into itself and exposes its binding publicly, so callers
 * fill its views directly.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.layoutInflater
import ru.evsarix.evsarix.databinding.LayoutDeliveryDetailsBinding

internal class DeliveryDetailsLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding = LayoutDeliveryDetailsBinding.inflate(layoutInflater, this, true)
}
