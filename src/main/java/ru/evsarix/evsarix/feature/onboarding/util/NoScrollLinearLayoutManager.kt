/*
 * Makes a LinearLayoutManager whose list cannot be scrolled vertically or horizontally, whatever
 * its orientation.
 */
package ru.evsarix.evsarix.feature.onboarding.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class NoScrollLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
