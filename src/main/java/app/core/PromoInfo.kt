/*
 * Exposes a promo flag plus an optional type, start date and end date.
 */
package app.core

import java.util.Date

interface PromoInfo {
    val isPromoProduct: Boolean
    val promoType: String?
    val promoStartsAt: Date?
    val promoEndsAt: Date?
}
