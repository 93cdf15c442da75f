/*
 * Wraps the fragment's NavController: plain destinations go through navigate(), while campaigns,
 * web pages and login also pass arguments or navigation options.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.models.campaigns.CampaignType

/**
 * Opens the screens that the profile tab leads to.
 */
class ProfileNavigator(private val fragment: Fragment) {

    private fun navigate(destinationId: Int) = fragment.findNavController().navigate(destinationId)

    /**
     * The campaign type is passed in the bundle under the key campaignType.
     */
    fun toCampaigns(type: CampaignType) =
        fragment.findNavController().navigate(R.id.action_global_campaign_list, bundleOf("campaignType" to type))

    fun toAccount() = navigate(R.id.account)

    fun toPurchases() = navigate(R.id.purchases)

    fun toGoldStatus() = navigate(R.id.gold_status)

    fun toReceipts() = navigate(R.id.receipts)

    fun toOrders() = navigate(R.id.orders)

    fun toFavorites() = navigate(R.id.favorites)

    fun toUserDetails() = navigate(R.id.user_details)

    fun toPasswordChange() = navigate(R.id.password_change)

    /**
     * A global action, so it works from any profile screen; the url and title go in the bundle.
     */
    fun toWebPage(url: String, title: String) = fragment.findNavController()
        .navigate(R.id.action_global_web_view_activity, bundleOf("url" to url, "title" to title))

    /**
     * After log-out nothing of the signed-in part stays on the back stack.
     */
    fun toLogin() = fragment.findNavController().navigate(
        R.id.login, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
    )
}
