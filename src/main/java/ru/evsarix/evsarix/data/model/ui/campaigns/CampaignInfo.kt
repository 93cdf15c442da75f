package ru.evsarix.evsarix.data.model.ui.campaigns

import app.core.ListItem

/**
 * Информационный блок акции.
 *
 * @param imageResId Иконка.
 * @param textResId Текст.
 * @param text Текст.
 */
data class CampaignInfo(val imageResId: Int? = null, val textResId: Int? = null, val text: String? = null) : ListItem {
	init {
		// Both may be set; construction throws IllegalArgumentException when both are null.
		require(textResId != null || text != null) { "At least one text property must be defined." }
	}
	
	/**
	 * Text takes priority over textResId; its hash is used, so different strings with equal hashes
	 * get the same id.
	 */
	override fun getId(): String = "$ID:${text?.hashCode() ?: textResId}"
	
	companion object {
		private const val ID = "ITEM_CAMPAIGN_INFO"
	}
}
