/*
 * Fills a pickup-point card with the name, delivery date, working hours and phone, hiding each row
 * whose data is missing. The Russian Post provider code decides both whether the logo shows and
 * how the delivery date is worded. A phone-click callback is attached only when both a phone and a
 * callback are given.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.PickupPoint
import app.core.PhoneClickListener
import app.core.formatDeliveryDate
import app.core.layoutInflater
import app.core.setVisibilityWithDefaults
import java.text.SimpleDateFormat
import java.util.Locale
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutPickupPointBinding

class PickupPointLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = LayoutPickupPointBinding.inflate(layoutInflater, this, true)

    fun bindPickupPoint(pickupPoint: PickupPoint, onPhoneClick: ((CharSequence) -> Unit)?) {
        binding.textViewPickupPlace.text = pickupPoint.name
        // The place line is shown only when the address is non-blank, even though it displays the
        // name.
        binding.textViewPickupPlace.setVisibilityWithDefaults(!pickupPoint.address.isNullOrBlank())
        binding.imageViewDeliveryMethodLogo.setVisibilityWithDefaults(pickupPoint.deliveryProviderCode == "russian_post")

        // Any exception while building the date text, including a null estimatedDeliveryDate
        // hitting the non-null assertion, hides the delivery row instead of failing the bind.
        try {
            val daysWord = if (pickupPoint.deliveryProviderCode == "russian_post") {
                formatDeliveryDate(context, pickupPoint.dateInterval)
            } else {
                // Formats the day without a leading zero, followed by the full month name in the
                // Russian locale, and inserts it into the order_delivery_date string.
                val day = SimpleDateFormat("d MMMM", Locale("ru")).format(pickupPoint.estimatedDeliveryDate!!)
                context.getString(R.string.order_delivery_date, day)
            }
            binding.textViewPickupDelivery.text = daysWord
            binding.textViewPickupDelivery.setVisibilityWithDefaults(true)
            binding.imageViewPickupDelivery.setVisibilityWithDefaults(true)
        } catch (e: Exception) {
            binding.textViewPickupDelivery.setVisibilityWithDefaults(false)
            binding.imageViewPickupDelivery.setVisibilityWithDefaults(false)
        }

        binding.textViewPickupWorkTime.text = pickupPoint.workTime
        val hasWorkTime = !pickupPoint.workTime.isNullOrBlank()
        binding.textViewPickupWorkTime.setVisibilityWithDefaults(hasWorkTime)
        binding.imageViewPickupWorkTime.setVisibilityWithDefaults(hasWorkTime)

        binding.textViewPickupPhone.text = pickupPoint.phone
        val hasPhone = !pickupPoint.phone.isNullOrBlank()
        binding.textViewPickupPhone.setVisibilityWithDefaults(hasPhone)
        binding.imageViewPickupPhone.setVisibilityWithDefaults(hasPhone)
        // A null phone ends the bind here. A blank but non-null phone still gets a listener on its
        // hidden row. When no listener is set, any listener from an earlier bind stays.
        val phone = pickupPoint.phone ?: return

        if (onPhoneClick != null) {
            binding.textViewPickupPhone.setOnClickListener(
                PhoneClickListener(onPhoneClick, phone)
            )
        }
    }
}
