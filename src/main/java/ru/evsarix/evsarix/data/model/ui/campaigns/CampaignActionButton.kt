package ru.evsarix.evsarix.data.model.ui.campaigns

import app.core.ListItem

/**
 * Элемент списка "Кнопка с действием".
 */
object CampaignActionButton : ListItem {
	/**
	 * The id is fixed, so only one instance of this button can sit in a list without an id clash.
	 */
	override fun getId(): String = ID

	private const val ID = "ITEM_CAMPAIGN_QR_BUTTON"
}
