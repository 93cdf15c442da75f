/*
 * Retrofit call for address suggestions: the query is posted as the JSON body and the response
 * parsed.
 */
package app.core

import retrofit2.http.Body
import retrofit2.http.POST
import ru.evsarix.evsarix.network.dadata.model.DadataQuery
import ru.evsarix.evsarix.network.dadata.model.DadataResponse

interface DadataApi {
    @POST("suggest/address")
    suspend fun getSuggestions(@Body query: DadataQuery): DadataResponse
}
