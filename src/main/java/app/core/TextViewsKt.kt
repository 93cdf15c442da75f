package app.core

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies the text appearance style [resId]. */
fun TextView.setTextAppearanceResource(@StyleRes resId: Int) = TextViewCompat.setTextAppearance(this, resId)
