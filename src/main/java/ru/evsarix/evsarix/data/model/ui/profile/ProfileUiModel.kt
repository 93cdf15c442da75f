/*
 * Holds a profile summary for display; only fullName may be null, and balance and gold-status
 * expiry are kept as strings, not numbers or dates.
 */
package ru.evsarix.evsarix.data.model.ui.profile

data class ProfileUiModel(
    val fullName: String?,
    val email: String,
    val balance: String,
    val goldStatusExpirationTime: String,
    val receiptsCount: Int,
    val ordersCount: Int,
    val purchasedItemVariantsCount: Int,
    val favoritesCount: Int
)
