/*
 * Maps each profile menu button's index to a destination. The first four open server pages in the
 * web view with a localized title; the rest open app screens through the fragment's navigator. An
 * index outside 0–13 does nothing.
 */
package app.core

import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.campaigns.CampaignType
import ru.evsarix.evsarix.ui.profile.ProfileFragment

/**
 * Click on a profile menu button; [index] picks the screen it opens.
 */
class ProfileButtonClick(private val index: Int, private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val navigator = fragment.navigator
        when (index) {
            // The page path is appended to backendUrl directly, with no separator added here.
            0 -> navigator.toWebPage(ServerSettings.backendUrl + "pages/about", fragment.getString(R.string.profile_about_title))
            1 -> navigator.toWebPage(ServerSettings.backendUrl + "pages/how_to", fragment.getString(R.string.profile_how_to_title))
            2 -> navigator.toWebPage(ServerSettings.backendUrl + "pages/support", fragment.getString(R.string.profile_support_title))
            3 -> navigator.toWebPage(ServerSettings.backendUrl + "pages/best_price", fragment.getString(R.string.profile_best_price_title))
            4 -> navigator.toPasswordChange()
            5 -> navigator.toCampaigns(CampaignType.PROMO_CODE)
            6 -> navigator.toCampaigns(CampaignType.QR_CODE)
            7 -> navigator.toAccount()
            8 -> navigator.toPurchases()
            9 -> navigator.toGoldStatus()
            10 -> navigator.toReceipts()
            11 -> navigator.toOrders()
            12 -> navigator.toFavorites()
            13 -> navigator.toUserDetails()
        }
    }
}
