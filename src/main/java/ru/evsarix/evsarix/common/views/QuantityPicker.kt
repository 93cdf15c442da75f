/*
 * A counter view with two image buttons that step a number shown in a text view, and each button
 * step calls the registered listener with the new value. The text view is the only place the value
 * is stored, so the getter parses it back from the text. The setter enables or disables each
 * button by comparing the value with minValue and maxValue, and bindButtons attaches both click
 * actions again whenever touchable changes.
 */
package ru.evsarix.evsarix.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.RippleFactory
import app.core.dpToPx
import app.core.isAtLeastMarshmallow
import app.core.setOnClickAction
import ru.evsarix.evsarix.common.views.databinding.CommonViewsViewQuantityPickerBinding
import app.core.layoutInflater

class QuantityPicker(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    // Whether the increase and decrease buttons respond to clicks.
    var touchable = true
        set(value) {
            field = value
            // Rebinds both buttons so their click actions get the new flag.
            bindButtons()
        }

    private val binding =
        CommonViewsViewQuantityPickerBinding.inflate(layoutInflater, this, true)

    /**
     * Runs only after a button step; setting value in code does not call it.
     */
    private var onValueChange: (Int) -> Unit = {}

    // Gets or sets minimum (default is 1).
    var minValue = 1

    // Gets or sets maximum (default is 100).
    var maxValue = 100

    init {
        bindButtons()
        // View.foreground exists only from API 23, so older devices get no ripple.
        if (isAtLeastMarshmallow()) {
            binding.imageViewIncrease.foreground = RippleFactory.createRippleDrawable(
                context,
                RippleFactory.Params(
                    top = strokeWidth,
                    end = strokeWidth,
                ),
            )
            binding.imageViewDecrease.foreground = RippleFactory.createRippleDrawable(
                context,
                RippleFactory.Params(
                    start = strokeWidth,
                    bottom = strokeWidth,
                ),
            )
        }
    }

    private fun bindButtons() {
        binding.imageViewIncrease.setOnClickAction(touchable) {
            // There is no clamping here; the limits hold only because the setter disables buttons,
            // e.g. 99 with max 100 becomes 100, and increase then turns off since 100 < 100 is
            // false.
            value = value + 1
            onValueChange(value)
        }

        binding.imageViewDecrease.setOnClickAction(touchable) {
            value = value - 1
            onValueChange(value)
        }
    }

    // Gets or sets current value of quantity picker.
    var value: Int
        get() = Integer.parseInt(binding.textViewValue.text.toString())
        set(value) {
            binding.textViewValue.text = value.toString()
            binding.apply {
                // Changing minValue or maxValue alone does not update these flags until value is
                // set again.
                imageViewIncrease.isEnabled = this@QuantityPicker.value < maxValue
                imageViewDecrease.isEnabled = this@QuantityPicker.value > minValue
            }
        }

    fun setOnValueChangeListener(onChange: (Int) -> Unit) {
        onValueChange = onChange
    }

    companion object {

        /**
         * 6 dp in pixels, computed once and shared by every picker.
         */
        private val strokeWidth = dpToPx(6)
    }
}
