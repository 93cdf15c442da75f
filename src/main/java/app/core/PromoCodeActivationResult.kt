package app.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Outcome of activating a promo code or a receipt; Parcelable, so the result dialogs get it in their
 * arguments.
 */
sealed class PromoCodeActivationResult : Parcelable {

    /**
     * The code was accepted: its value, the promotion's label and success text. [error] is a
     * message the server sent along with an accepted code; [bonus] the bonus a receipt brought;
     * [balance] the user's balance after it (null when unknown), [goldStatus] whether the user is gold.
     */
    @Parcelize
    data class Success(
        val code: String,
        val value: Int,
        val promotionLabel: String? = null,
        val successContent: String? = null,
        val error: String? = null,
        val bonus: Int? = null,
        val balance: Int? = null,
        val goldStatus: Boolean = false
    ) : PromoCodeActivationResult()

    /** The code was refused; [error] is the server's reason, null when the call failed. */
    @Parcelize
    data class Failure(val error: String?) : PromoCodeActivationResult()
}
