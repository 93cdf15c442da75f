/*
 * Marks the campaign list view model as activated by setting its flag.
 */
package app.core

class ReceiptActivation(
    private val viewModel: CampaignListViewModel
) {

    fun activate() {
        viewModel.mutableActivated.value = true
    }
}
