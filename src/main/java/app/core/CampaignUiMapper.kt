/*
 * Maps both kinds of network campaign onto the single CampaignUiModel used by the screens. Fields
 * that a kind lacks are filled with zero or empty values.
 */
package app.core

import ru.evsarix.evsarix.models.campaigns.CampaignUiModel
import ru.evsarix.evsarix.network.evsarix.model.campaigns.PromoCodeCampaign
import ru.evsarix.evsarix.network.evsarix.model.campaigns.QrCodeCampaign

/**
 * A QR-code campaign keeps its receipt lifetime and location link; it has no points, so
 * pointsCount is 0.
 */
fun QrCodeCampaign.toUi() = CampaignUiModel(
    id = id,
    name = name,
    description = description,
    logoUrl = logo,
    logoThumbUrl = logoThumbUrl,
    imageUrl = image,
    imageThumbUrl = imageThumbUrl,
    url = url,
    startsAt = startsAt,
    endsAt = endsAt,
    receiptLifetime = receiptLifetime,
    location = location,
    locationLink = locationLink,
    pointsCount = 0,
    instructionSteps = instruction
)

/** A promo-code campaign has no receipts and its points are shown on the map, not by a link. */
fun PromoCodeCampaign.toUi() = CampaignUiModel(
    id = id,
    name = name,
    description = description,
    logoUrl = logoUrl,
    logoThumbUrl = logoThumbUrl,
    imageUrl = imageUrl,
    imageThumbUrl = imageThumbUrl,
    url = url,
    startsAt = startsAt,
    endsAt = endsAt,
    receiptLifetime = 0,
    location = location.orEmpty(),
    locationLink = "",
    pointsCount = pointsCount,
    instructionSteps = instructions
)
