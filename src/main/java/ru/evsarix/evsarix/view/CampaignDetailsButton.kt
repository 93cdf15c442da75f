/*
 * Action button for campaign details. It inflates an icon and a text view, sets both from resource
 * ids, and puts a tap handler on its inner layout.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.SafeClickListener
import app.core.layoutInflater
import ru.evsarix.evsarix.databinding.LayoutCampaignDetailsActionButtonBinding

internal class CampaignDetailsButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = LayoutCampaignDetailsActionButtonBinding.inflate(layoutInflater, this, true)

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.imageViewIcon.setImageResource(iconRes)
    }

    fun setText(@StringRes textRes: Int) {
        binding.textViewAction.setText(textRes)
    }

    /**
     * Overloads the View method with a plain lambda. The listener goes on the inflated inner
     * layout, not on this view itself.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        // 500 ms guard against repeated taps
        binding.layout.setOnClickListener(SafeClickListener(500L) { onClick() })
    }
}
