/*
 * Opens the campaign list filtered to one campaign type, passing that type in generated directions
 * wrapped as a ToDirections command.
 */
package app.core

import ru.evsarix.evsarix.models.campaigns.CampaignType

class MainNavigator : Navigation {
    override fun promoCodeCampaigns(): NavigationCommand =
        NavigationCommand.ToDirections(CampaignListDirections(CampaignType.PROMO_CODE))

    override fun qrCodeCampaigns(): NavigationCommand =
        NavigationCommand.ToDirections(CampaignListDirections(CampaignType.QR_CODE))
}
