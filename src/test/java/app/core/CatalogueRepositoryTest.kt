/*
 * Runs the real CategoriesRepositoryImpl and the SearchApi interface against StubServer on a free
 * port. setUp points ServerSettings at the server through a system property before the lazy
 * Retrofit reads backendUrl, so the order matters: @Before runs, then the first test access builds
 * Retrofit. The tests check category names, category details, a 404 surfacing as HttpException,
 * and search hits and misses.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import stubserver.StubServer

/**
 * The catalogue's repository and search call against the stub server: what the catalogue tab rests on.
 */
class CatalogueRepositoryTest {

    private lateinit var server: StubServer

    private val dispatchers = object : CoroutineDispatchers {
        override fun ioDispatcher() = Dispatchers.IO
        override fun defaultDispatcher() = Dispatchers.Default
    }

    private val retrofit by lazy {
        createRetrofit(OkHttpClient.Builder().addInterceptor(AcceptJsonInterceptor()).build(), createMoshiConverter(), ServerSettings.backendUrl)
    }

    @Before
    fun setUp() {
        // Port 0 lets the stub server take any free port; its actual address comes back in
        // server.url.
        server = StubServer.start(0)
        System.setProperty(ServerSettings.SERVER_URL_PROPERTY, server.url)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun categoriesAreMappedFromTheServer() = runBlocking {
        val result = CategoriesRepositoryImpl(dispatchers, retrofit.create(CategoriesApi::class.java)).fetchCategories()
        // The cast fails the test with ClassCastException if the repository returns anything other
        // than Result.Success.
        val names = (result as Result.Success).value.map { it.name }
        assertEquals(listOf("Одежда", "Обувь и сумки", "Для дома"), names)
    }

    @Test
    fun categoryDetailsListTheCollectionsHoldingItsItems() = runBlocking {
        val details = CategoriesRepositoryImpl(dispatchers, retrofit.create(CategoriesApi::class.java)).getCategoryDetails(1)!!
        assertEquals(listOf("Зима близко"), details.collections.map { it.name })
        assertEquals(listOf("Куртка пуховая", "Шапка вязаная"), details.items.map { it.name })
    }

    @Test
    fun unknownCategoryDetailsReachTheCallerAsAnError() = runBlocking {
        val repository = CategoriesRepositoryImpl(dispatchers, retrofit.create(CategoriesApi::class.java))
        // getCategoryDetails lets the HTTP error through, and the exception must be HttpException
        // with code 404.
        val error = runCatching { repository.getCategoryDetails(999) }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun searchReadsTheItemsOfTheResult() = runBlocking {
        val api = retrofit.create(SearchApi::class.java)
        assertEquals(listOf("Куртка пуховая"), api.search("куртка").items.map { it.name })
        // A query with no matches yields an empty item list, not an error.
        assertTrue(api.search("несуществующее").items.isEmpty())
    }
}
