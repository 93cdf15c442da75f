/*
 * Retrofit endpoints for receipts: one lists them, and one submits a receipt as a QR string plus a
 * campaign id sent as query parameters.
 */
package app.core

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.evsarix.evsarix.network.evsarix.model.receipts.Receipt

interface ReceiptApi {
    @GET("receipts")
    suspend fun getReceipts(): List<Receipt>
    @POST("receipts")
    suspend fun submitReceipt(@Query("qr_string") fp: String, @Query("campaign_id") num: Int)
}
