package app.core

/**
 * The main screen's routes that are not tabs: the campaign lists of the campaigns bottom sheet.
 */
interface Navigation {
    fun promoCodeCampaigns(): NavigationCommand

    fun qrCodeCampaigns(): NavigationCommand
}
