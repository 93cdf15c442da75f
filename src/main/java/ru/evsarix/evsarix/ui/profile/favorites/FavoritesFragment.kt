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
import app.core.AdapterDelegate2
import app.core.AnalyticsScreen
import app.core.BaseScreenFragment
import app.core.ClearFavoritesListener
import app.core.EmptyListBlock
import app.core.EmptyListClickAction
import app.core.EmptyListInflater
import app.core.EmptyListInitializer
import app.core.FavoriteAdapterDelegate
import app.core.FavoriteClickHandler
import app.core.FavoriteLayoutInflater
import app.core.FavoriteViewTypeMatcher
import app.core.FavoritesAdapterDelegate
import app.core.FavoritesService
import app.core.FavoritesViewModel
import app.core.ItemAdapterDelegate
import app.core.ItemRemoveAction
import app.core.ItemTypeMatcher
import app.core.ShowImageCondition
import app.core.SwipeDeleteCallback
import app.core.fragmentParameters
import app.core.getAppCompatActivity
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesFragment : BaseScreenFragment<FavoritesViewModel>() {

    override val viewModel by viewModel<FavoritesViewModel>()

    private val binding by viewBinding<FragmentFavoritesBinding>(CreateMethod.BIND)

    /**
     * The service is resolved with this fragment as a parameter, so each fragment instance gets
     * its own.
     */
    private val service by inject<FavoritesService> { fragmentParameters(this) }

    /**
     * Built lazily because the remove action and click handlers capture viewModel and this
     * fragment; emptyState is the item shown when the list has no favorites.
     */
    private val adapter by lazy {
        FavoritesAdapterDelegate(
            AdapterDelegate2(
                layout = R.layout.item_favorite,
                boolean = FavoriteViewTypeMatcher,
                listener = FavoriteAdapterDelegate(FavoriteClickHandler(this)),
                action = FavoriteLayoutInflater
            ),
            ItemAdapterDelegate(
                viewBindingInitializer = EmptyListInflater,
                matcher = ItemTypeMatcher,
                bindInvoker = EmptyListInitializer(EmptyListClickAction(service), ShowImageCondition),
                block = EmptyListBlock
            ),
            emptyState = FavoritesEmptyState,
            removeAction = ItemRemoveAction(viewModel)
        )
    }

    /**
     * Held so later item updates can toggle the clear action; it stays null until the menu is
     * created, and updates before that are silently dropped.
     */
    private var optionsMenu: Menu? = null

    fun setClearMenuVisible(visible: Boolean) {
        optionsMenu?.findItem(R.id.menu_clear_favorites)?.isVisible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenTracker.track(AnalyticsScreen.FAVORITES)
    }

    /**
     * The clear action starts hidden; the items observer shows it once the list is non-empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_favorties, menu)
        optionsMenu = menu
        setClearMenuVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be requested before the view is created so onCreateOptionsMenu is invoked for this
        // fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_clear_favorites -> {
            // Clearing is confirmed through a dialog; the negative button has no listener and just
            // dismisses it.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.favorites_clear_alert_message)
                .setPositiveButton(
                    R.string.common_button_positive,
                    ClearFavoritesListener(this)
                )
                .setNegativeButton(R.string.common_button_negative, null)
                .show()
            // Returning true marks the menu event as consumed so it is not forwarded further.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBindViews() {
        // A mutable copy is handed over because swipe-to-delete removes items from the adapter's
        // own list.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.setItems(it.toMutableList())
            // If the menu is not created yet, this call has no effect, and visibility stays at the
            // hidden state set in onCreateOptionsMenu.
            setClearMenuVisible(it.isNotEmpty())
        }
        viewModel.loading.observe(viewLifecycleOwner, binding.progressBar::setVisibilityWithDefaults)
        // The message text is shown as-is, once per event.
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
        // Swipe deletion works on the same adapter instance, so removals go through its
        // removeAction to the view model.
        ItemTouchHelper(SwipeDeleteCallback(requireContext(), adapter))
            .attachToRecyclerView(binding.recyclerView)
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_favorites,
        analyticsGroup = "favorites",
        hasBottomNavigation = true
    )
}
