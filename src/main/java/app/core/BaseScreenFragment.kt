/*
 * Applies each screen's Configuration to the host activity and its window, then inflates the
 * screen's layout and drives its view model through the fragment lifecycle. createConfiguration()
 * runs once, on first access, which is normally in onCreateView. onViewCreated calls
 * onPrepareViews, then onBindViews, then routes viewModel.commands to the NavCommandRunner, then
 * calls viewModel.onCreate(). onStart and onStop are forwarded to the view model, and onResume
 * logs a Firebase screen_view. onDestroyView detaches RecyclerView adapters.
 */
package app.core

import kotlin.lazy
import org.koin.core.parameter.parametersOf
import androidx.navigation.fragment.findNavController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R

abstract class BaseScreenFragment<T : BaseViewModel> : Fragment() {

    /**
     * Resolved from Koin through ScreenTrackerInitializer the first time onResume reads it.
     */
    val screenTracker: Analytics by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ScreenTrackerInitializer(this, null, null)
    )

    /**
     * Resolved on first use in onViewCreated, with this fragment's NavController passed as the
     * Koin parameter; findNavController() throws if the fragment has no NavController.
     */
    private val stateObserver: NavCommandRunner by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelInitializer(this, null) { parametersOf(findNavController()) }
    )

    /**
     * Cached for the fragment instance's lifetime, so later changes to what createConfiguration()
     * would return are not picked up.
     */
    val configuration: Configuration by lazy { createConfiguration() }

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    protected var listener: ScreenHost? = null

    interface ScreenHost {

        fun onToolbarVisibilityChanged(visible: Boolean)

        fun onNavigationVisibilityChanged(visible: Boolean)

        fun onLoaderVisibilityChanged(visible: Boolean)
    }

    /**
     * statusBarColor is a color resource id resolved with getColorCompat. A null showToolbar or
     * showBottomNavigation skips its callback and leaves the host's current state unchanged.
     */
    data class Configuration(
        @LayoutRes val layoutId: Int,
        val screenName: String,
        val fullscreen: Boolean = false,
        val translucentStatusBar: Boolean = false,
        val statusBarColor: Int = R.color.status_bar_dark,
        val lightStatusBar: Boolean = false,
        val showToolbar: Boolean? = false,
        val showBottomNavigation: Boolean? = false
    )

    abstract val viewModel: T

    abstract fun createConfiguration(): Configuration

    open fun onPrepareViews() {
    }

    open fun onBindViews() {
    }

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity gets status bar callbacks only if it implements ScreenHost.
        listener = context as? ScreenHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A screen nested in another screen (a home tab) leaves the toolbar and navigation to its host.
        listener?.takeIf { parentFragment is NavHostFragment }?.let {
            // The toolbar flag goes to onToolbarVisibilityChanged and the bottom navigation flag to
            // onNavigationVisibilityChanged.
            configuration.showToolbar?.let(it::onToolbarVisibilityChanged)
            configuration.showBottomNavigation?.let(it::onNavigationVisibilityChanged)
        }
        val activity = requireActivity()
        val lightStatusBar = configuration.lightStatusBar
        // The light status bar flag only exists from API 23. OR sets the flag and AND with its
        // inverse clears it, so each screen also undoes what the previous screen left on the
        // shared decor view.
        if (isAtLeastMarshmallow()) {
            @Suppress("DEPRECATION") activity.window.decorView.systemUiVisibility = when {
                lightStatusBar -> activity.window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else -> activity.window.decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        val context = requireContext()
        val statusBarColor = context.getColorCompat(configuration.statusBarColor)
        activity.window.apply {
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores setStatusBarColor.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            setStatusBarColor(statusBarColor)
        }
        when {
            // The flag is added or cleared on every screen, because the window is shared and keeps
            // the last screen's setting.
            configuration.translucentStatusBar -> activity.window.addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            else -> activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // When fullscreen is true, content is laid out behind the status bar. Otherwise both
        // layout flags are removed again.
        @Suppress("DEPRECATION") activity.window.decorView.systemUiVisibility =
            when (configuration.fullscreen) {
                true -> activity.window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else -> activity.window.decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() and
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
            }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(configuration.layoutId, container, false)
    }

    override fun onDestroyView() {
        // Nulling adapters unregisters each RecyclerView from its adapter, so an adapter held
        // elsewhere no longer keeps the destroyed views reachable.
        super.onDestroyView()
        (view as? ViewGroup)?.let(this::clearRecyclerAdapters)
    }

    @Suppress("DEPRECATION")
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        val screenName = configuration.screenName
        val className = javaClass.simpleName
        val firebaseAnalytics: FirebaseAnalytics = screenTracker.firebaseTracker.analytics
        val bundle = Bundle()
        // These keys match FirebaseAnalytics.Param.SCREEN_NAME and SCREEN_CLASS. screen_class is
        // the concrete subclass's simple name.
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", className)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepareViews()
        onBindViews()
        // Bound to viewLifecycleOwner, so the observer is removed with the view. It is registered
        // before viewModel.onCreate() runs.
        viewModel.commands.observe(viewLifecycleOwner, CommandObserver(stateObserver))
        viewModel.onCreate()
    }

    /**
     * Walks the tree depth-first. A RecyclerView matches the first branch, so views inside it are
     * not visited.
     */
    fun clearRecyclerAdapters(view: ViewGroup) {
        for (child in view.children) {
            when (child) {
                is RecyclerView -> child.adapter = null
                is ViewGroup -> clearRecyclerAdapters(child)
            }
        }
    }
}
