package app.core

import androidx.annotation.Keep

/**
 * Recipient of an order as entered on the payment step; kept in the pending order JSON.
 */
@Keep
data class ContactData(
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var comment: String? = null
)
