package app.core

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The string read as HTML (review texts may hold simple markup). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
