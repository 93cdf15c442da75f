package ru.evsarix.evsarix.home

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.CategoriesApi
import app.core.EmptyListItem
import app.core.FavoritesRepository
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.cart.descendants
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel
import ru.evsarix.evsarix.start.AppHarness

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTest {
    @get:Rule
    val app = AppHarness()

    private val api get() = GlobalContext.get().get<CategoriesApi>()
    private val favorites get() = GlobalContext.get().get<FavoritesRepository>()

    private fun items(): List<*> {
        val screen = app.activity!!.get().supportFragmentManager.findFragmentById(R.id.mainNavHost)!!
            .childFragmentManager.primaryNavigationFragment!!
        val list = screen.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList<Any>()
        return (list.adapter as ListDelegationAdapter<*>).items as? List<*> ?: emptyList<Any>()
    }

    /** The row texts a user reads, with the prices' narrow spaces as plain spaces. */
    private fun TextView.shown() = text.toString().replace('\u202F', ' ').replace('\u00A0', ' ')

    /** J20: the profile's favourites list the server's; a product opens, its heart removes it; clear all leaves the empty state. */
    @Test
    fun favoritesListOpenProductAndClearAll() {
        app.signIn()
        runBlocking { api.addToFavorites(1); api.addToFavorites(5) }
        val activity = app.launch()
        assertTrue(app.waitForDestination(R.id.home))
        app.tap(activity.findViewById(R.id.profile)!!)
        assertTrue(app.waitForDestination(R.id.profile))
        app.tap(activity.findViewById(R.id.button_profile_favorites)!!)
        assertTrue(app.waitForDestination(R.id.favorites))
        assertTrue(app.waitUntil { items().isNotEmpty() })
        assertEquals(listOf("Куртка пуховая", "Кружка термо"), items().map { (it as FavoriteUiModel).name })
        // the local ids follow the server's list (the product screen's heart reads them)
        assertTrue(runBlocking { favorites.isFavoriteProduct(5) })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(app.waitUntil { list.childCount == 2 })
        val row = list.getChildAt(0)
        assertEquals("Куртка пуховая", row.findViewById<TextView>(R.id.textViewFavoriteName)!!.shown())
        assertEquals("8 990 ₽", row.findViewById<TextView>(R.id.textViewFavoritePrices)!!.shown())
        assertEquals("Распродажа", row.findViewById<TextView>(R.id.labelFavorite)!!.shown())
        assertEquals("990 ₽", list.getChildAt(1).findViewById<TextView>(R.id.textViewFavoritePrices)!!.shown())
        app.screenshot("favorites")

        app.tap(row.findViewById(R.id.imageViewFavorite)!!)
        assertTrue(app.waitForDestination(R.id.product))
        // the product page's heart takes it out of the favourites; back, the list no longer holds it
        assertTrue(app.waitUntil {
            activity.window.decorView.descendants().any { it is TextView && it.isShown && it.text == "Куртка пуховая" }
        })
        shadowOf(activity).clickMenuItem(R.id.menu_add_to_favorites)
        assertTrue(app.waitUntil { runBlocking { api.fetchFavorites() }.map { it.itemId } == listOf(5) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitForDestination(R.id.favorites))
        assertTrue(app.waitUntil { items().map { (it as? FavoriteUiModel)?.name } == listOf("Кружка термо") })

        shadowOf(activity).clickMenuItem(R.id.menu_clear_favorites)
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(app.waitUntil { items().singleOrNull() is EmptyListItem })
        assertTrue(app.waitUntil {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)?.findViewById<TextView>(R.id.textViewTitle)?.text == "В избранном пусто"
        })
        assertEquals(emptyList<Any>(), runBlocking { api.fetchFavorites() })
        assertTrue(!runBlocking { favorites.isFavoriteProduct(5) })
        app.screenshot("favorites_empty")
    }
}
