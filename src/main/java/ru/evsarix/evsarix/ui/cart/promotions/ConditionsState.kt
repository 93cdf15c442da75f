/*
 * A closed set of three singleton states (idle, loading, error), kept from shrinking by @Keep.
 */
package ru.evsarix.evsarix.ui.cart.promotions

import androidx.annotation.Keep

@Keep
sealed class ConditionsState {
    object IdleState : ConditionsState()
    object LoadingState : ConditionsState()
    object ErrorState : ConditionsState()
}
