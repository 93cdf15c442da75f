/*
 * Shows one section as a collapsing app bar, with an optional header image, above a two-column
 * grid that holds an optional header row and the section's items. The view model is created with
 * the section id from the navigation arguments. Its loading, section and events live data drive
 * the progress bar, the title, the image and list, and the snackbars and share chooser. The share
 * menu item emits a Share event built from the current section. The withImage argument decides
 * whether the app bar starts expanded and whether it can be scrolled or dragged open.
 */
package ru.evsarix.evsarix.ui.home.section

import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import app.core.DelegationAdapter
import ru.evsarix.evsarix.data.model.ui.home.SectionHeader
import ru.evsarix.evsarix.databinding.FragmentSectionBinding
import app.core.AppBarOffsetListener
import app.core.BackNavigationListener
import app.core.BaseScreenFragment
import app.core.CollapsedStateHandler
import app.core.ContentShareEvent
import app.core.DragEnabledBehaviorCallback
import app.core.ImageViewProvider
import app.core.SectionEvent
import app.core.SectionFragmentArgs
import app.core.SectionItemClickListener
import app.core.SectionRouter
import app.core.SectionSpacingDecoration
import app.core.SectionSpanSizeLookup
import app.core.SectionViewModel
import app.core.ShareHelper
import app.core.emitSuccess
import app.core.getAppCompatActivity
import app.core.ListItem
import kotlin.text.isNotBlank
import app.core.loadImage
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar

class SectionFragment : BaseScreenFragment<SectionViewModel>() {

    /**
     * Navigation arguments: id keys the view model, and withImage controls the app bar's
     * expansion, nested scrolling and dragging.
     */
    private val argsDelegate: SectionFragmentArgs by navArgs()
    internal val binding: FragmentSectionBinding by viewBinding(FragmentSectionBinding::class.java, CreateMethod.BIND)
    /**
     * Resolved through Koin with this fragment passed as the parameter.
     */
    internal val router: SectionRouter by inject { parametersOf(this) }

    /**
     * The view model is keyed by the section id, so the navigation arguments must be readable when
     * this is first accessed.
     */
    override val viewModel: SectionViewModel by viewModel { parametersOf(argsDelegate.id) }

    /**
     * Lazy because requireContext only succeeds once the fragment is attached. The two delegates
     * render header rows and product rows.
     */
    internal val adapter: DelegationAdapter by lazy {
        DelegationAdapter(
            SectionItemAdapterDelegates.createHeader(),
            SectionItemAdapterDelegates.createProduct(requireContext(), SectionItemClickListener(this))
        )
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_section,
        screenName = "section",
        statusBarColor = R.color.transparent
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed before the view is built so that onCreateOptionsMenu runs and inflates
        // menu_section.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_section, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_share -> {
                // If no section has loaded yet, nothing is emitted, but the click is still
                // reported as handled.
                viewModel.currentSection.value?.let {
                    viewModel.shareEvents.emitSuccess(SectionEvent.Share(it))
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBindViews() {
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            binding.progressBar.setVisibilityWithDefaults(it)
        })
        viewModel.section.observe(viewLifecycleOwner, Observer {
            with(it) {
                imageUrl?.let { url -> binding.headerImage.loadImage(url) }
                binding.collapsingToolbar.title = name
                // Items come from the collection first, then from the section itself, otherwise
                // the list is empty. For example, with no collection and four items of its own,
                // the grid shows those four.
                val items = collection?.items ?: this.items ?: emptyList()
                // With subtitle "New" and three items this builds four rows, header first. With a
                // blank subtitle it builds just the three items.
                val all = mutableListOf<ListItem>().apply {
                    // The header row is added only when the subtitle has text, and it carries the
                    // subtitle.
                    if (subtitle.isNotBlank()) {
                        add(SectionHeader(subtitle))
                    }
                    addAll(items)
                }
                // Each emission replaces the whole adapter content.
                adapter.setItems(all)
            }
        })
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is SectionEvent.Message -> requireView().showSnackbar(it.text)
                    is SectionEvent.Share -> {
                        val context = requireContext()
                        val section = it.section
                        // The chooser body is formatted from the section's name and url, and the
                        // share is tracked after the chooser is launched.
                        ShareHelper.shareText(
                            requireActivity(),
                            context.getString(R.string.section_share_chooser_title),
                            context.getString(R.string.section_share_chooser_body, section.name, section.url)
                        )
                        screenTracker.track(ContentShareEvent("section"))
                    }
                }
            }
        })
    }

    override fun onPrepareViews() {
        with(binding) {
            // Expanded only when there is an image and the view model reports the expanded state;
            // without an image it always starts collapsed.
            appBar.setExpanded(argsDelegate.withImage && viewModel.isExpanded)
            // Without an image, list scrolling is kept from moving the app bar.
            recyclerView.isNestedScrollingEnabled = argsDelegate.withImage

            // Without a header image the app bar must not be dragged open.
            if (!argsDelegate.withImage) {
                val layoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
                // The layout may not set a behavior, so one is created, and the cast below relies
                // on it being an AppBarLayout.Behavior.
                if (layoutParams.behavior == null) {
                    layoutParams.behavior = AppBarLayout.Behavior()
                }
                (layoutParams.behavior as AppBarLayout.Behavior).setDragCallback(DragEnabledBehaviorCallback(false))
            }

            getAppCompatActivity()?.apply {
                setSupportActionBar(toolbar)
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setHomeActionContentDescription(null)
                }
            }

            val imageProvider = ImageViewProvider(this@SectionFragment)
            val collapsedStateHandler = CollapsedStateHandler(this@SectionFragment)
            // Offset changes are passed to a listener that holds the image provider and
            // collapsed-state handler, both bound to this fragment.
            appBar.addOnOffsetChangedListener(
                AppBarOffsetListener(imageProvider, collapsedStateHandler)
            )

            // A transparent expanded title means the name shows only as the toolbar collapses.
            collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
            toolbar.setNavigationOnClickListener(BackNavigationListener(this@SectionFragment))

            // SectionSpanSizeLookup decides how many of the two spans each row takes.
            val spanCount = 2
            val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = SectionSpanSizeLookup(this@SectionFragment)
            }
            binding.recyclerView.apply {
                this.layoutManager = layoutManager
                adapter = this@SectionFragment.adapter
                // Spacing sizes are read from dimension resources as whole pixels.
                val spacingVertical = resources.getDimensionPixelSize(R.dimen.section_spacing_vertical)
                val spacingHorizontal = resources.getDimensionPixelSize(R.dimen.section_spacing_horizontal)
                addItemDecoration(SectionSpacingDecoration(spacingVertical, spacingHorizontal))
            }
        }
    }
}
