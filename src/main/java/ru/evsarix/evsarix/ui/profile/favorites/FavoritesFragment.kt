/*
 * Shows the favorites list, where each row can be swiped left to remove it, plus a menu action
 * that clears the whole list after confirmation. viewModel.items drives both the adapter and the
 * visibility of the clear action. The optionsMenu field bridges the two, because the menu and the
 * data arrive in no fixed order. An empty list becomes a single FavoritesEmptyState item, and
 * swiping works only on FavoriteUiModel rows.
 */
package ru.evsarix.evsarix.ui.profile.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.FavoritesEmptyState
import ru.evsarix.evsarix.databinding.FragmentFavoritesBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseScreenFragment
import app.core.EmptyListItem
import app.core.FavoriteAdapterDelegate
import app.core.FavoriteClickHandler
import app.core.FavoritesViewModel
import app.core.FavouriteCollection
import app.core.ListItem
import app.core.getAppCompatActivity
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.ui.categories.productListDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.data.model.ui.favorites.FavoriteUiModel

class FavoritesFragment : BaseScreenFragment<FavoritesViewModel>() {

    override val viewModel by viewModel<FavoritesViewModel>()

    private val binding by viewBinding<FragmentFavoritesBinding>(CreateMethod.BIND)

    private val adapter by lazy {
        ListDelegationAdapter<List<ListItem>>(
            adapterDelegateLayoutContainer<FavoriteUiModel, ListItem>(R.layout.item_favorite) {
                // The DSL block runs for each created view holder, so every favorite row gets a
                // click handler tied to this fragment.
                FavoriteAdapterDelegate(FavoriteClickHandler(this@FavoritesFragment)).invoke(this)
            },
            productListDelegate({ viewModel.onGoShoppingClick() }, {})
        )
    }

    /**
     * This is null until onCreateOptionsMenu runs. Until then, setClearMenuVisible does nothing.
     */
    private var optionsMenu: Menu? = null

    fun setClearMenuVisible(visible: Boolean) {
        optionsMenu?.findItem(R.id.menu_clear_favorites)?.isVisible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs in onCreate, so it happens once per fragment instance, not on each view
        // recreation.
        screenTracker.track(FavouriteCollection)
    }

    /**
     * The clear action is shown only when the current list is non-empty; the items observer keeps it in sync.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_favorties, menu)
        optionsMenu = menu
        // A null value, meaning no items have arrived yet, counts as empty and hides the action.
        setClearMenuVisible(viewModel.items.value?.isNotEmpty() == true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment is not asked to build its menu, so onCreateOptionsMenu
        // would never run.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_clear_favorites -> {
            // Nothing is cleared until the positive button is pressed; the negative button only
            // dismisses the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.favorites_clear_alert_message)
                .setPositiveButton(
                    R.string.common_button_positive,
                    { _, _ -> viewModel.clearFavorites() }
                )
                .setNegativeButton(R.string.common_button_negative, null)
                .show()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBindViews() {
        viewModel.items.observe(viewLifecycleOwner) {
            // An empty list becomes [FavoritesEmptyState], so the adapter never holds zero items.
            // The swipe callback has to skip that placeholder.
            adapter.items = it.ifEmpty { listOf(FavoritesEmptyState) }
            // ListDelegationAdapter does not diff, so the swapped list needs a full rebind before
            // it is shown.
            adapter.notifyDataSetChanged()
            // If the menu is not created yet, this call has no effect, and onCreateOptionsMenu
            // applies the current items instead.
            setClearMenuVisible(it.isNotEmpty())
        }
        viewModel.loading.observe(viewLifecycleOwner, binding.progressBar::setVisibilityWithDefaults)
        viewModel.message.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let { text ->
                requireView().showSnackbar(text)
            }
        }
    }

    override fun onPrepareViews() {
        getAppCompatActivity()?.supportActionBar?.title = getString(R.string.favorites_title)
        binding.recyclerView.apply {
            val recyclerContext = context
            layoutManager = LinearLayoutManager(recyclerContext)
            adapter = this@FavoritesFragment.adapter
        }
        // Drag flags are 0, so rows cannot be reordered, and only left swipes are enabled.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            // Returns 0 for a non-favorite row or for a position getOrNull cannot resolve, such as
            // NO_POSITION (-1). For example, [FavoritesEmptyState] at position 0 gives 0, so the
            // placeholder cannot be swiped.
            override fun getSwipeDirs(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder): Int =
                if (adapter.items?.getOrNull(holder.bindingAdapterPosition) is FavoriteUiModel) super.getSwipeDirs(recyclerView, holder) else 0

            override fun onMove(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
                val position = holder.bindingAdapterPosition
                // The cast holds because getSwipeDirs lets only FavoriteUiModel rows be swiped.
                // Nothing is removed from the adapter here; what the list shows next comes from
                // the next items emission.
                viewModel.removeFromFavorites(adapter.items!![position] as FavoriteUiModel, position)
            }
        }).attachToRecyclerView(binding.recyclerView)
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_favorites,
        screenName = "favorites",
        showToolbar = true,
        showBottomNavigation = true
    )
}
