/*
 * Binds a promotion preview in the cart. It shows the border only for unviewed promotions, then
 * sets the name and the logo. It formats the remaining milliseconds into days, hours or minutes
 * through plural resources, and computes that text only when the label is visible.
 */
package app.core

import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemCartPromotionPreviewBinding

/**
 * A Function that is used to bind the promotion preview to a view holder.
 */
class CartPromotionPreviewBinder(
    private val holder: BindingViewHolder<PromotionPreviewUiModel, ItemCartPromotionPreviewBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val item = holder.item
        val binding = holder.binding
        binding.borderImageView.setVisibilityWithDefaults(!item.isViewed)
        binding.nameTextView.text = item.name
        binding.logoImageView.loadImage(item.imageUrl)
        with (item.timeLeft) {
            // Hidden only when more than 21 days are left
            val hasTime = !(time >= 0L && TimeUnit.MILLISECONDS.toDays(time) > 21)
            binding.timeLabel.setVisibilityWithDefaults(hasTime)
            if (hasTime) {
                binding.timeLabel.text = with (binding.root) {
                    val timeLeft = time.milliseconds
                    val days = timeLeft.inWholeDays.toInt()
                    // Hours are the remainder after whole days, so 5h 30m 10s gives days 0 and
                    // hours 5.
                    val hours = (timeLeft - days.days).inWholeHours.toInt()
                    val timeDisplayValue =
                        ceil((timeLeft - days.days - hours.hours).toDouble(DurationUnit.MINUTES)).toInt()
                    // Any whole day shows days only and drops hours and minutes.
                    if (days >= 1) {
                        resources.getQuantityString(R.plurals.common_days_remaining, days, days)
                    } else if (hours == 0)
                        // Under one hour only minutes show, so 40 seconds rounds up to 1 minute.
                        resources.getQuantityString(R.plurals.common_minutes, timeDisplayValue, timeDisplayValue)
                    else buildString {
                        append(resources.getQuantityString(R.plurals.common_hours, hours, hours))
                        // Do not display any minutes if we have more than 59 of them
                        if (timeDisplayValue in 1..59) {
                            append(" ")
                            append(resources.getQuantityString(R.plurals.common_minutes, timeDisplayValue, timeDisplayValue))
                        }
                    }
                }
            }
        }
    }
}
