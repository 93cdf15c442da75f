/*
 * Retrofit service with one suspend GET to delivery_methods, which passes locality and subdivision
 * as query parameters and decodes the response into Delivery.
 */
package app.core

import retrofit2.http.GET
import retrofit2.http.Query
import ru.evsarix.evsarix.network.delivery.model.Delivery

interface DeliveryApi {
  @GET("delivery_methods")
  suspend fun fetchDeliveryMethods(
          @Query("locality") locality: String,
          @Query("subdivision") subdivision: String
  ): Delivery
}
