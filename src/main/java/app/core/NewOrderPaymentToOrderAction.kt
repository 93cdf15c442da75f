/*
 * Navigation action to the order destination that passes the new-order flag and the order id as
 * bundle arguments. equals and hashCode both use these two fields, so two actions with the same
 * flag and id are equal and hash alike.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

class NewOrderPaymentToOrderAction(private val newOrder: Boolean, private val orderId: Int) : NavDirections {

    override fun getActionId(): Int = R.id.new_order_payment_to_order


    override fun equals(other: Any?): Boolean {
        if (this === other) return true // совпадает с ней самой
        if (other !is NewOrderPaymentToOrderAction) return false
        val that = other as NewOrderPaymentToOrderAction
        if (newOrder != that.newOrder) return false // проверяем newOrder
        return orderId == that.orderId // сравниваем orderId
    }

    override fun hashCode(): Int {
        // For example, newOrder true and orderId 5 give 31 * 1 + 5 = 36.
        var result = if (newOrder) 1 else 0 // результат начинается с newOrder
        result = (31 * result + orderId) // добавляем orderId к результату
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder() // создаём StringBuilder
        sb.append("NewOrderPaymentToOrder(")
        sb.append("newOrder=").append(newOrder).append(", ")
        sb.append("orderId=").append(orderId)
        sb.append(")")
        return sb.toString() // возвращаем строку
    }

    /**
     * Builds a fresh Bundle on each call, keyed newOrder and orderId.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("newOrder", this.newOrder)
        result.putInt("orderId", this.orderId)
        return result
    }
}
