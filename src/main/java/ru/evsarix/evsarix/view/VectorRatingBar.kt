package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** A rating bar of star drawables (a review's rating, and the rating picked for a new review). */
class VectorRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs)
