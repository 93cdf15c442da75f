/*
 * Shows a profile screen. onBindViews observes the view model's profile and error streams and
 * fills the collapsing toolbar, the email and the content buttons' subtitles and counters.
 * onPrepareViews wires the static parts: the title fade on scroll, the optional password button,
 * the click handlers and the build version text. Clicks are handled by ProfileButtonClick,
 * ProfileActionClick and ProfileLinkClick objects, which receive this fragment and so can reach
 * the navigator and dialog helper it exposes. createConfiguration names the layout that the
 * binding attaches to.
 */
package ru.evsarix.evsarix.ui.profile

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import android.os.Bundle
import app.core.BaseScreenFragment
import app.core.BuildInfo
import app.core.DialogHelper
import app.core.FeatureHelper
import app.core.NetworkClient
import app.core.ProfileActionClick
import app.core.ProfileButtonClick
import app.core.ProfileLinkClick
import app.core.ProfileNavigator
import app.core.ProfileViewModel
import app.core.SafeClickListener
import app.core.ProfileTab
import app.core.TitleFadeListener
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentProfileBinding

class ProfileFragment : BaseScreenFragment<ProfileViewModel>() {

    private val profileViewModel by viewModel<ProfileViewModel>()

    private val subscriptionService by inject<NetworkClient>()

    /**
     * Resolved by Koin on first access, with this fragment passed as its parameter.
     */
    internal val navigator by inject<ProfileNavigator> { parametersOf(this) }

    /**
     * CreateMethod.BIND attaches to a view that is already inflated rather than inflating one, so
     * the binding is usable only while the fragment's view exists.
     */
    private val binding by viewBinding<FragmentProfileBinding>(CreateMethod.BIND)

    val contentBinding get() = binding.layoutContent

    /**
     * Lazy and cached: if it is first read while the fragment has no activity, it stays null for
     * the rest of the fragment's life.
     */
    internal val dialogHelper by lazy { activity?.let { DialogHelper(it) } }

    override val viewModel: ProfileViewModel get() = profileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so this runs once per fragment instance and not again when only the
        // view is recreated.
        screenTracker.track(ProfileTab)
    }

    override fun onBindViews() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after that.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            val featureHelper: FeatureHelper by inject()
            // The feature flag is read again on every profile emission, so a changed flag takes
            // effect with the next update.
            val isGoldClient = featureHelper.isGoldStatusEnabled()
            with(binding) {
                collapsingToolbar.title = profile.fullName ?: getString(R.string.profile_default_appbar_title)
                textViewEmail.text = profile.email
                with(contentBinding) {
                    buttonProfileAccount.setSubtitle(profile.balance)
                    // With gold status disabled the subtitle is set to null rather than left
                    // holding an earlier value.
                    buttonProfileGoldStatus.setSubtitle(if (isGoldClient) profile.goldStatusExpirationTime else null)
                    buttonProfilePurchases.setIndicatorText(profile.purchasedItemVariantsCount.toString())
                    buttonProfileReceipts.setIndicatorText(profile.receiptsCount.toString())
                    buttonProfileOrders.setIndicatorText(profile.ordersCount.toString())
                    buttonProfileFavorites.setIndicatorText(profile.favoritesCount.toString())
                }
            }
        }
        // The ?.let shows a snackbar only when getContentIfNotHandled returns a non-null value.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.let { error ->
                requireView().showSnackbar(error)
            }
        }
    }

    override fun onPrepareViews() {
        binding.appBar.addOnOffsetChangedListener(TitleFadeListener(binding.textViewEmail))
        with(contentBinding) {
            // The button is only ever hidden here, never shown, so otherwise its visibility comes
            // from the layout.
            if (subscriptionService.isPasswordHidden()) {
                buttonPassword.setVisibilityWithDefaults(false)
            }
            // Each handler picks the action to run by its index.
            buttonPromoCodeCampaigns.setOnClickListener(ProfileButtonClick(5, this@ProfileFragment))
            buttonQrCodeCampaigns.setOnClickListener(ProfileButtonClick(6, this@ProfileFragment))
            buttonProfileAccount.setOnClickListener(ProfileButtonClick(7, this@ProfileFragment))
            buttonProfilePurchases.setOnClickListener(ProfileButtonClick(8, this@ProfileFragment))
            buttonProfileGoldStatus.setOnClickListener(ProfileButtonClick(9, this@ProfileFragment))
            buttonProfileReceipts.setOnClickListener(ProfileButtonClick(10, this@ProfileFragment))
            buttonProfileOrders.setOnClickListener(ProfileButtonClick(11, this@ProfileFragment))
            buttonProfileFavorites.setOnClickListener(ProfileButtonClick(12, this@ProfileFragment))
            buttonProfileDetails.setOnClickListener(ProfileButtonClick(13, this@ProfileFragment))
            buttonAbout.setOnClickListener(ProfileButtonClick(0, this@ProfileFragment))
            buttonHowTo.setOnClickListener(ProfileButtonClick(1, this@ProfileFragment))
            buttonSupport.setOnClickListener(ProfileButtonClick(2, this@ProfileFragment))
            buttonBestPrice.setOnClickListener(ProfileButtonClick(3, this@ProfileFragment))
            buttonPassword.setOnClickListener(ProfileButtonClick(4, this@ProfileFragment))
            // The rate, log-out and social-link handlers are wrapped in SafeClickListener with
            // 500L, unlike the button rows above.
            cardRate.buttonRateUs.setOnClickListener(SafeClickListener(500L, ProfileActionClick(0, this@ProfileFragment)))
            buttonLogOut.setOnClickListener(SafeClickListener(500L, ProfileActionClick(1, this@ProfileFragment)))
            imageViewFacebook.setOnClickListener(SafeClickListener(500L, ProfileLinkClick(0, this@ProfileFragment)))
            imageViewVk.setOnClickListener(SafeClickListener(500L, ProfileLinkClick(1, this@ProfileFragment)))
            imageViewInstagram.setOnClickListener(SafeClickListener(500L, ProfileLinkClick(2, this@ProfileFragment)))
            imageViewOk.setOnClickListener(SafeClickListener(500L, ProfileLinkClick(3, this@ProfileFragment)))
            // Fills the version string resource with three arguments; the build date uses a
            // dd.MM.yyyy pattern in the device's default locale.
            textViewVersionCode.text = requireContext().getString(R.string.profile_build_version_code_title,
                "1.14.3", 166, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(BuildInfo.BUILD_TIME))
        }
    }

    /**
     * The layout id here must be the layout that FragmentProfileBinding is generated for, because
     * the binding attaches to that view.
     */
    override fun createConfiguration(): Configuration {
        return Configuration(
            layoutId = R.layout.fragment_profile,
            screenName = "profile",
            showToolbar = true,
            showBottomNavigation = true
        )
    }
}
