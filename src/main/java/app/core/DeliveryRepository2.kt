/*
 * Contract for a suspending lookup of Delivery by locality and subdivision, both nullable.
 */
package app.core

import ru.evsarix.evsarix.network.delivery.model.Delivery

interface DeliveryRepository2 {

    suspend fun fetchDelivery(locality: String?, subdivision: String?): Delivery
}
