/*
 * Navigation directions for the global order action, carrying the new-order flag and order id as
 * Bundle arguments under the keys "newOrder" and "orderId".
 */
package app.core

import androidx.navigation.NavDirections
import android.os.Bundle
import ru.evsarix.evsarix.R

data class ActionGlobalOrder(
    val newOrder: Boolean,
    val orderId: Int
): NavDirections {
    override fun getActionId(): Int = R.id.action_global_order

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("newOrder", this.newOrder)
        result.putInt("orderId", this.orderId)
        return result
    }
}
