package ru.evsarix.evsarix.data.model.ui.campaigns

import app.core.ListItem

/**
 * Элемент списка "Заголовок группы".
 *
 * @param textResId Текст заголовка.
 */
data class CampaignGroupHeader(val textResId: Int) : ListItem {
	/**
	 * The text resource id is part of the key, so two headers with the same text collide.
	 */
	override fun getId(): String = "$ID:$textResId"
	
	companion object {
		private const val ID = "ITEM_CAMPAIGN_GROUP_HEADER"
	}
}
