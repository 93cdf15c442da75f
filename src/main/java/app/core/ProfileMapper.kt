/*
 * Maps a User into a ProfileUiModel. The gold-status expiry date becomes a localized days-left
 * string, and the first and last names become one full name. Missing counters default to zero.
 */
package app.core

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.profile.ProfileUiModel
import ru.evsarix.evsarix.network.evsarix.model.User

class ProfileMapper(
    private val context: Context
) {
    fun toProfileUiModel(input: User): ProfileUiModel {
        // The date is parsed as midnight at the start of that day in the device time zone, and the
        // gap is truncated to whole days. For example, 33 hours away gives 1, and a date already
        // past gives 0. A missing date also gives 0.
        val daysLeft: Int = input.goldStatusExpiresAt?.let { expirationDateString ->
            val today = Date()
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val expirationDate = inputFormat.parse(expirationDateString)
            val daysLeftLong = (expirationDate.time - today.time)
                .let { TimeUnit.DAYS.convert(it, TimeUnit.MILLISECONDS) }
            daysLeftLong
                .toInt()
                .let { if (it > 0) it else 0 }
        } ?: 0
        // daysLeft both selects the plural form and fills the number.
        val daysLeftString = context.resources.getQuantityString(
            R.plurals.common_days, daysLeft, daysLeft
        )
        // Trimmed non-blank parts are joined with one space: first " A " and last "B" give "A B",
        // and a missing first name gives just "B". If both are blank or missing, the result is
        // null.
        val fullNameString = buildString {
            input.firstName
                ?.takeIf { !it.isBlank() }
                ?.let { firstName ->
                    append(firstName.trim())
                }
            input.lastName
                ?.takeIf { !it.isBlank() }
                ?.let { lastName ->
                    if (isNotEmpty()) {
                        append(" ")
                    }
                    append(lastName.trim())
                }
        }
            .takeIf { it.isNotBlank() }
        // Null counters become 0; the balance is formatted with a space before the currency.
        return ProfileUiModel(
            fullName = fullNameString,
            email = input.email,
            balance = input.balance.formatMoneyValue(spaceBeforeCurrency = true),
            goldStatusExpirationTime = daysLeftString,
            receiptsCount = input.receiptsCount ?: 0,
            ordersCount = input.ordersCount ?: 0,
            purchasedItemVariantsCount = input.purchasedItemVariantsCount ?: 0,
            favoritesCount = input.favoritesCount ?: 0,
        )
    }
}
