/*
 * Displays a reviewed product variant's image and name, plus an optional rating shown as both a
 * star bar and a styled number. bindItemVariant and setRating work independently of each other. A
 * null rating hides the rating group and leaves the previous number and stars as they were.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.layoutInflater
import app.core.loadImage
import app.core.setVisibilityWithDefaults
import ru.evsarix.evsarix.databinding.LayoutReviewItemVariantBinding
import ru.evsarix.evsarix.models.product.ReviewItemVariant
import kotlin.math.roundToInt

class LayoutReviewItemVariant(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = LayoutReviewItemVariantBinding.inflate(layoutInflater, this, true)

    fun setRating(rating: Double?) {
        binding.groupRating.setVisibilityWithDefaults(rating != null)

        rating?.let {
            val decimal = 1
            var multiplier = 1.0
            repeat(decimal) { multiplier *= 10 }
            // Rounds to one decimal place, so multiplier is 10 because decimal is 1: 4.26 becomes
            // 42.6, rounds to 43, and is divided back to 4.3.
            val digit = (it * multiplier).roundToInt() / multiplier
            val digitText = digit.toString()
            // The second character is taken as the decimal separator
            val splitted = digitText.split(digitText[1])
            val text = SpannableStringBuilder()
            // For "4.3" the split gives ["4", "3"], so the whole part is drawn 1.5 times larger
            // and ".3" is drawn in bold.
            text.append(splitted[0], RelativeSizeSpan(1.5f), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.append(".${splitted[1]}", StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.textViewProductRating.text = SpannedString(text)
            // The stars get the unrounded value.
            binding.viewProductRating.rating = it.toFloat()
        }
    }

    fun bindItemVariant(itemVariant: ReviewItemVariant) {
        binding.imageViewProduct.loadImage(itemVariant.image?.imageUrl)
        binding.textViewProductName.text = itemVariant.name
    }
}
