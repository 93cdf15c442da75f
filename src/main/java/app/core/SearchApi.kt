/*
 * Retrofit endpoint: suspending GET to search, sending the text as the query parameter.
 */
package app.core

import retrofit2.http.GET
import retrofit2.http.Query
import ru.evsarix.evsarix.network.evsarix.model.category.SearchResult

interface SearchApi {

    @GET("search")
    suspend fun search(
        @Query("query") query: String
    ): SearchResult
}
