/*
 * Builds delivery text from an interval such as "3" or "3-5", turning the day count into a plural
 * and wrapping it in the order delivery string.
 */
package app.core

import android.content.Context
import ru.evsarix.evsarix.R

fun formatDeliveryDate(context: Context, interval: String): String {

    val parts = interval.split('-')

    // For "3-5", min 3 and max 5 give "3-" plus the plural for 5; anything after the second part
    // is ignored, and unparseable input yields "".
    val formattedInterval = when (parts.size) {

        1 -> parts.first().toIntOrNull()?.let { count ->

            context.resources.getQuantityString(R.plurals.common_days, count, count)
        }
        else -> parts.first().toIntOrNull()?.let { min ->

            parts[1].toIntOrNull()?.let { max ->

                "$min-${context.resources.getQuantityString(R.plurals.common_days, max, max)}"
            }
        }

    } ?: ""

    val intervalWrapped = context.getString(R.string.order_delivery_date, formattedInterval)

    return intervalWrapped

}
