package ru.evsarix.evsarix.home

import app.core.BrandsRepository
import app.core.ErrorState
import app.core.GetViewedProductsUseCase
import app.core.NetworkRequestBuilder
import app.core.Result
import app.core.ViewedProduct
import app.core.ViewedProductDao
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ru.evsarix.evsarix.start.AppHarness

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    @get:Rule
    val app = AppHarness()

    /** A failed home request reports the error, still ends the loading stage and yields no data. */
    @Test
    fun failedRequestReportsErrorAndEndsLoading() = runBlocking {
        // Records the order in which the builder's stages run.
        val stages = ArrayList<String>()
        // The request always throws, so no data comes back.
        val result = NetworkRequestBuilder<Int> { throw IllegalStateException("down") }.apply {
            load { stages += "load" }
            loadItems { stages += "items" }
            onError { stages += "error:${it.message}" }
            loadContent { stages += "content" }
        }.execute()
        assertNull(result)
        // loadItems never runs on failure, and content still runs after the error, which ends the
        // loading stage.
        assertEquals(listOf("load", "error:down", "content"), stages)
    }

    /** Recently viewed products come newest first, whatever order the server lists them in. */
    @Test
    fun recentlyViewedAreNewestFirst() = runBlocking {
        val dao = GlobalContext.get().get<ViewedProductDao>()
        // Inserted out of date order. Product 1 at 3 000 ms is newest, then 3 at 2 000, then 5 at
        // 1 000.
        dao.insert(ViewedProduct(5, Date(1_000)))
        dao.insert(ViewedProduct(1, Date(3_000)))
        dao.insert(ViewedProduct(3, Date(2_000)))
        val viewed = GlobalContext.get().get<GetViewedProductsUseCase>().invoke()!!
        assertEquals(listOf(1, 3, 5), viewed.map { it.productId })
    }

    /** An unknown brand is a failure with the server's error, not a crash. */
    @Test
    fun unknownBrandIsAFailure() = runBlocking {
        // 9999 is a brand id the stub server does not know.
        val result = GlobalContext.get().get<BrandsRepository>().fetchBrand(9999)
        assertTrue(result is Result.Failure && (result as Result.Failure).error is ErrorState.Error)
    }
}
