/*
 * Click handler that passes the size chart URL to the item's click action. It does nothing when
 * that URL is null.
 */
package app.core

import android.view.View
import kotlin.jvm.internal.Lambda

internal class SizeChartClickListener(private val binder: ProductVariantsItem) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        binder.sizeChart.sizeChartUrl?.let { binder.sizeChartClickAction(it) }
    }

}
