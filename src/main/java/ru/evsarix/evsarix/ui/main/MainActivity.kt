/*
 * Hosts the app's navigation graph, toolbar, bottom navigation, campaigns bottom sheet and cart
 * badge, and routes what the view models emit to the matching UI action. Navigation commands from
 * MainViewModel go to the injected Navigator. Permission requests go to the system launcher, and
 * update states become a dialog or snackbar. Incoming intents, whether at first creation or later,
 * are reduced to a link for viewModel.navigateToLink. Results from other activities reach the
 * update view model first, then the VK SDK. Update checks run only between onStart and onStop.
 */
package ru.evsarix.evsarix.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.core.BaseActivity
import app.core.BaseScreenFragment
import app.core.BottomSheetController
import app.core.CartRepository
import app.core.InAppUpdateViewModel
import app.core.IntentPayload
import app.core.IntentType
import app.core.MainViewModel
import app.core.PermissionViewModel
import androidx.activity.result.contract.ActivityResultContracts
import app.core.Navigator
import app.core.SecondaryViewModel
import app.core.ToolbarController
import app.core.ToolbarHost
import app.core.UpdateDialogHelper
import app.core.UpdateState
import app.core.VkAccessViewModel
import app.core.getColorCompat
import app.core.getItemView
import app.core.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.auth.VkAccessData
import ru.evsarix.evsarix.databinding.ActivityMainBinding
import timber.log.Timber

class MainActivity : BaseActivity<MainViewModel>(), VKAuthCallback, BaseScreenFragment.ScreenHost, ToolbarHost {
    private val bottomSheetController = BottomSheetController()

    override val viewModel: MainViewModel by viewModel()

    override val layoutId: Int = R.layout.activity_main

    private val secondaryViewModel: SecondaryViewModel by viewModel()
    private val authViewModel: VkAccessViewModel by viewModel()
    private val updateViewModel: InAppUpdateViewModel by viewModel()
    private val cartCounter: CartRepository by inject()
    /** Shared with the screens that need a runtime permission; the system is asked here. */
    private val permissionViewModel: PermissionViewModel by viewModel()
    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity is started, which the result API requires; the granted map is handed
     * back unchanged.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        permissionViewModel.onResult(it)
    }
    /**
     * Koin's inject is lazy, so the parametersOf lambda runs only when navigator is first read;
     * that read also forces navController, so it must not happen before the nav host fragment
     * exists.
     */
    private val navigator: Navigator by inject {
        parametersOf(navController)
    }
    /**
     * Looks up the nav host in the inflated layout; reading this before the layout is set makes
     * the cast throw, because findFragmentById returns null.
     */
    private val navController: NavController by lazy {
        val host = supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        host.navController
    }
    private val updateDialogHelper: UpdateDialogHelper by inject()
    private val binding: ActivityMainBinding by viewBinding(R.id.container)
    private var cartBadge: Badge? = null

    /** The main toolbar's title, which a screen sets, or shows only once its own header has scrolled away. */
    override val toolbarController = object : ToolbarController {
        override fun setTitle(title: CharSequence) {
            supportActionBar?.title = title
        }

        override fun setVisible(visible: Boolean) {
            supportActionBar?.setDisplayShowTitleEnabled(visible)
        }
    }

    /**
     * The up arrow goes through the same back handling as the system back key, so an expanded
     * bottom sheet collapses first.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun setupObservers() {
        // Reading the delegated property here resolves the Navigator once, together with the
        // NavController it is built with, before any command arrives.
        val commandNavigator = navigator
        viewModel.commands.observe(this) { event ->
            event.getContentIfNotHandled()?.let { commandNavigator.execute(it) }
        }
        permissionViewModel.requests.observe(this) { event ->
            event.getContentIfNotHandled()?.let { permissionRequest.launch(it) }
        }
        // Available opens the update dialog with the state's request code, and its outcome comes
        // back through onActivityResult; Snackbar offers a long snackbar whose action finishes the
        // update; any other state is ignored.
        updateViewModel.updateState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { state ->
                when (state) {
                    is UpdateState.Available -> {
                        updateDialogHelper.display(
                            state.updateAvailability,
                            state.updateInfo,
                            this,
                            state.requestCode
                        )
                    }
                    is UpdateState.Snackbar -> {
                        val parentView = binding.root
                        val updateMessage = parentView.resources.getText(R.string.in_app_update_snackbar_message)
                        val snackbar = Snackbar.make(parentView, updateMessage, Snackbar.LENGTH_LONG)

                        snackbar.setAction(R.string.in_app_update_snackbar_action_text) {
                            updateViewModel.completeUpdate()
                        }
                        snackbar.show()
                    }
                    else -> Unit
                }
            }
        }
        // distinctUntilChanged keeps a repeated count from redrawing the badge; zero or a negative
        // count hides it with an animation, and the safe calls skip updates while cartBadge is
        // still null.
        cartCounter.cartCount()
            .distinctUntilChanged()
            .observe(this) { count ->
                when {
                    count > 0 ->
                        cartBadge?.setBadgeText(count.toString())
                    else ->
                        cartBadge?.hide(true)
                }
            }
    }

    override fun bindViews() {
        setSupportActionBar(binding.mainToolbar)

        val bottomSheetView = binding.layoutBottomSheet.bottomSheetMain
        val dimView = binding.viewContentDim

        // The two callbacks are the view model's navigation methods, passed as references so the
        // sheet never touches navigation itself.
        bottomSheetController.setup(
            bottomSheetView,
            dimView,
            viewModel::navigateToPromoCodeCampaigns,
            viewModel::navigateToQrCodeCampaigns
        )

        val navController = navController
        val navigation = binding.bottomNavigation

        // A null tint list leaves each menu icon in its own colours instead of the selector tint.
        navigation.setItemIconTintList(null)
        navigation.setupWithNavController(navController)
        // An empty reselect listener makes tapping the current tab do nothing rather than rebuild
        // or pop its screen.
        navigation.setOnNavigationItemReselectedListener { }
        // This replaces the listener that setupWithNavController installed, so the view model's
        // Boolean decides whether the tapped item becomes selected; the campaigns item also opens
        // the bottom sheet.
        navigation.setOnNavigationItemSelectedListener { item ->
            if (item.itemId == R.id.campaigns) bottomSheetController.expand()
            viewModel.onNavigationItemSelected(item.itemId)
        }

        this.navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.onDestinationChanged(destination.id)
            // A screen with a toolbar of its own takes the action bar; the next screen gets the main toolbar
            // back, titled with its destination's label until the screen sets a title itself.
            if (destination !is FloatingWindow) setSupportActionBar(binding.mainToolbar)
        }
        // Registration and cart count as top-level screens, so no up arrow is shown on them.
        setupActionBarWithNavController(navController, AppBarConfiguration(topLevelDestinationIds))

        cartBadge = QBadgeView(applicationContext)
            .setShowShadow(false)
            .setBadgeBackgroundColor(getColorCompat(R.color.red_500))
            .stroke(Color.WHITE, 1.5f, true)
            .bindTarget(binding.bottomNavigation.getItemView(R.id.cart))

        // The badge is shifted to the right edge of the cart icon once the item has been measured
        binding.bottomNavigation.getItemView(R.id.cart).doOnLayout { cartItem ->
            val icon = binding.bottomNavigation.getItemView(R.id.cart).findViewById<View>(R.id.navigation_bar_item_icon_view)!!
            // For example, an item 120 px wide with a 48 px icon gives 60 - 48 = 12 px of
            // horizontal offset.
            val offsetX = cartItem.width / 2f - icon.width

            cartBadge?.setGravityOffset(offsetX, 0f, false)
        }
    }

    /**
     * Returns true only when the sheet was expanded and has just been collapsed, so a caller can
     * treat the back gesture as consumed.
     */
    fun collapseBottomSheetIfExpanded(): Boolean = bottomSheetController.collapseIfExpanded()

    override fun onBackPressed() = when {
        collapseBottomSheetIfExpanded() -> Unit
        else -> super.onBackPressed()
    }

    private fun handleIntent(intent: Intent) {
        // The extras map is built only when a Timber tree is planted, so release builds without
        // logging skip reading every extra.
        if (Timber.treeCount > 0) {
            val extrasMap = intent.extras?.let { extras ->
                extras.keySet().associateWith { key -> extras.get(key) }
            }
            Timber.d("Intent extras = $extrasMap")
        }

        when {
            // Option 1: Через Intent данные, сдержащие парсабле данные
            intent.extras?.containsKey("type") == true -> {
                // Any intent with a "type" extra returns after this block, even when the type or
                // its "data" payload is missing, so the VIEW-data branch is never reached for it.
                intent.extras?.run {
                    getParcelable<IntentType>("type")?.let { type ->
                        when (type) {
                            // Shows the payload's title and message in a dialog whose single
                            // button only dismisses it; nothing else is triggered.
                            IntentType.Auth -> getParcelable<IntentPayload.Auth>("data")?.let { payload ->
                                MaterialAlertDialogBuilder(this@MainActivity)
                                    .setTitle(payload.title)
                                    .setMessage(payload.message)
                                    .setPositiveButton(R.string.common_continue_title, DialogClickListener)
                                    .show()
                            }
                            IntentType.Link -> getParcelable<IntentPayload.Link>("data")?.let { payload ->
                                viewModel.navigateToLink(payload.link)
                            }
                            else -> Unit
                        }
                    }
                }

                return
            }

            // Option 2: Через Intent данные, содержащие строку (которую может распарсить NavController)
            intent.extras?.containsKey("link") == true -> {
                // A "link" extra that is not a string, or is absent, leaves uri null and the
                // intent is dropped.
                val uri: Uri? = intent.extras?.let {
                    it.getString("link")?.let { uri ->
                        Uri.parse(uri)
                    }
                }

                if (uri != null) {
                    viewModel.navigateToLink(uri)
                }

                return
            }

            // Option 3: Открытие по web-ссылке.
            intent.action != Intent.ACTION_VIEW || intent.data == null ->
                return
        }

        viewModel.navigateToLink(intent.data!!)
    }

    /**
     * Failed VK logins are only logged, and only when a tree is planted; the user gets no message
     * here.
     */
    override fun onLoginFailed(errorCode: Int) {
        if (Timber.treeCount > 0) {
            Timber.d("Vk authentication error: $errorCode")
        }
    }

    override fun onToolbarVisibilityChanged(visible: Boolean) {
        binding.mainToolbar.setVisible(visible)
    }

    override fun onNavigationVisibilityChanged(visible: Boolean) {
        binding.navigationGroup.setVisible(visible)
    }

    override fun onLoaderVisibilityChanged(visible: Boolean) {
        binding.layoutLoader.root.setVisible(visible)
    }

    override fun onLogin(token: VKAccessToken) {
        if (Timber.treeCount > 0) {
            Timber.d(
                """
                Vk Login Data:
                Email - ${token.email}
                """.trimIndent()
            )
        }

        // Only the access token and email are passed on; the rest of the VK token is not kept.
        authViewModel.update(VkAccessData(token.accessToken, token.email))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result reaches the update view model, whatever its request code, before VK gets a
        // chance at it.
        updateViewModel.onActivityResult(requestCode, resultCode)

        // VK is consulted only when the result carries data; super runs when data is null or VK
        // does not claim the result.
        if (data == null || !VK.onActivityResult(requestCode, resultCode, data, this)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation after a configuration change, so the launching link is not opened
        // a second time.
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Each new intent delivered to the running activity is handled, with no check against the
        // previous one.
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        // Paired with stopUpdateChecks in onStop, so update checks run only while the activity is
        // visible.
        updateViewModel.startUpdateChecks()
    }

    override fun onStop() {
        super.onStop()

        updateViewModel.stopUpdateChecks()
    }

    /**
     * One shared instance serves every auth dialog, since it holds no state and only dismisses the
     * dialog it is given.
     */
    private object DialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    companion object {
        /**
         * Read by setupActionBarWithNavController in bindViews; adding an id here removes the up
         * arrow from that destination.
         */
        val topLevelDestinationIds = setOf(R.id.registration, R.id.cart)
    }
}
