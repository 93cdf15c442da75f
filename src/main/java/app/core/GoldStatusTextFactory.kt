/*
 * Builds a spannable text with a drawable icon in front of the first match of a substring, and
 * returns the plain text when the drawable or the substring is missing.
 */
package app.core

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

object GoldStatusTextFactory {
    /** The text with the gold status icon drawn before its first [substring]. */
    fun build(context: Context, iconRes: Int, text: String, substring: String): CharSequence {
        val start = text.indexOf(substring)
        val icon = ContextCompat.getDrawable(context, iconRes) ?: return text
        if (start < 0) return text
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        // Two spaces go in before the match and the ImageSpan covers only the first, from start to
        // start + 1, so a gap stays between the icon and the text.
        return SpannableString(text.substring(0, start) + "  " + text.substring(start)).apply {
            setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
