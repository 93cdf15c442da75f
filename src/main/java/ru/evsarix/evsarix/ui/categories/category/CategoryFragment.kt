/*
 * Shows the contents of one category picked through navigation arguments. The view model is
 * created with that category's id, and its item list, loading flag and one-shot messages drive a
 * recycler adapter, a progress bar and snackbars. onPrepareViews sets the action bar title to the
 * category name with an up arrow and attaches the adapter, and onBindViews wires the observers to
 * the view lifecycle. The adapter is held by the fragment, not the view, so the same instance is
 * reattached when the view is recreated.
 */
package ru.evsarix.evsarix.ui.categories.category

import android.os.Parcelable
import androidx.navigation.fragment.navArgs
import app.core.getAppCompatActivity
import app.core.BaseScreenFragment
import app.core.CategoryFragmentArgs
import app.core.CategoryItemClickFunction
import app.core.CategoryService
import app.core.CategoryViewModel
import app.core.CollectionClickFunction
import app.core.collectionAdapterDelegate
import app.core.setVisibilityState
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import app.core.DelegationAdapter
import ru.evsarix.evsarix.databinding.FragmentCategoryBinding

class CategoryFragment : BaseScreenFragment<CategoryViewModel>() {
    /**
     * The category id is read from the navigation arguments when the view model is first
     * requested, so those arguments must already be set on the fragment by then.
     */
    override val viewModel: CategoryViewModel by viewModel {
        parametersOf(navArgs.category.categoryId)
    }

    private val binding: FragmentCategoryBinding by viewBinding(CreateMethod.BIND)
    val service: CategoryService by inject { parametersOf(this) }

    private val navArgs by navArgs<CategoryFragmentArgs>()

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_category,
        screenName = "category",
        showToolbar = true
    )

    /**
     * Built on first use, once per fragment instance.
     */
    private val adapter by lazy(::createAdapter)

    /**
     * Holds a single delegate, and its scroll-state map starts empty each time an adapter is
     * created.
     */
    private fun createAdapter(): DelegationAdapter = DelegationAdapter(
        collectionAdapterDelegate(
            onItemClick = CategoryItemClickFunction(this),
            onCollectionClick = CollectionClickFunction(this),
            scrollStates = HashMap<Int, Parcelable>()
        )
    )

    override fun onBindViews() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.setVisibilityState(isLoading, true)
        }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let { messageText ->
                requireView().showSnackbar(messageText)
            }
        }
    }

    override fun onPrepareViews() {
        // Both calls are skipped if the host activity or its action bar is missing.
        getAppCompatActivity()?.supportActionBar?.apply {
            title = navArgs.category.name
            setDisplayHomeAsUpEnabled(true)
        }
        binding.recyclerView.adapter = adapter
    }
}
