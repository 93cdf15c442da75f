package ru.evsarix.evsarix.data.model.ui.campaigns

import app.core.ListItem

/**
 * Элемент списка "Ввод промо-кода".
 */
object CampaignPromoCodeEnter : ListItem {
	/**
	 * Fixed id, so the list holds at most one promo-code field.
	 */
	override fun getId(): Any = "ITEM_PROMO_CODE_ENTER"
}
