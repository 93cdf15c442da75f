/*
 * Sets the cart row's text about reaching gold status and ignores the payloads it receives. When
 * the item reports that gold status will be given, a plain completion string is shown. Otherwise
 * the pending string, a space and the formatted amount followed by the ruble symbol are joined,
 * and only the amount-and-symbol part gets the bold subhead appearance.
 */
package app.core

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.cart.CartLeftUntilGoldStatus
import ru.evsarix.evsarix.databinding.ItemCartLeftUntilGoldStatusBinding

class GoldStatusTextBinder(
    private val binding: BindingViewHolder<CartLeftUntilGoldStatus, ItemCartLeftUntilGoldStatusBinding>
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        val textView = this.binding.binding.textView
        val text: CharSequence
        if (this.binding.item.goldStatusWillBeGiven()) {
            text = this.binding.getString(R.string.cart_left_until_gold_status_complete)
        } else {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(this.binding.getString(R.string.cart_left_until_gold_status))
            spannableStringBuilder.append(" ")
            val span = TextAppearanceSpan(this.binding.context, R.style.Text_Subhead_Bold)
            // Saving the length before the amount is appended marks where the styled span begins,
            // so the leading text stays unstyled.
            val length = spannableStringBuilder.length
            val value = this.binding.item.value
            val amount = StringBuilder()
            amount.append(formatAmount(value, false)).append(' ')
            spannableStringBuilder.append(amount.append(currencySymbols[Currency.RUB]).toString())
            spannableStringBuilder.setSpan(span, length, spannableStringBuilder.length, 17)
            text = SpannedString(spannableStringBuilder)
        }
        textView.text = text
    }
}
