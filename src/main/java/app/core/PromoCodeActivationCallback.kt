package app.core

/** Activates the code typed in the campaign list's promo-code field. */
class PromoCodeActivationCallback(private val viewModel: CampaignListViewModel) : (String) -> Unit {
    /**
     * PromoCodeClickBinder passes on only a trimmed, non-empty code.
     */
    override fun invoke(code: String) = viewModel.activate(code)
}
