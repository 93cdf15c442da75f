package ru.evsarix.evsarix.data.model.ui.campaigns

import java.util.Date

import app.core.ListItem
import ru.evsarix.evsarix.models.campaigns.CampaignUiModel

/**
 * Заголовок для акции.
 *
 * @param name Название акции.
 * @param dateStart Дата начала.
 * @param dateEnd Дата окончания.
 * @param iconUrl Иконка.
 * @param conditions Условия проведения акции.
 * @param location Локация точки.
 * @param locationLink Ссылка на локацию точки.
 * @param pointsCount Количество точек.
 */
data class CampaignHeader(
	val name: String,
	val dateStart: Date,
	val dateEnd: Date,
	val iconUrl: String,
	val conditions: String,
	val location: String,
	val locationLink: String,
	val pointsCount: Int,
) : ListItem {
	/**
	 * Maps logoUrl to iconUrl and description to conditions; the field names differ between the
	 * models.
	 */
	constructor(campaign: CampaignUiModel) : this(
		campaign.name,
		campaign.startsAt,
		campaign.endsAt,
		campaign.logoUrl,
		campaign.description,
		campaign.location,
		campaign.locationLink,
		campaign.pointsCount,
	)
	
	/**
	 * Every header has the same id, so a list can hold only one header.
	 */
	override fun getId(): String = ID
	
	companion object {
		private const val ID = "ITEM_CAMPAIGN_HEADER"
	}
}
