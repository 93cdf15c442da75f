package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

/** A campaign of a list was opened. */
class CampaignClickEvent(name: String) : AnalyticsEvent("campaign_click") {
    /**
     * The campaign name goes under the "name" key of the event's parameters.
     */
    override val params: Bundle = bundleOf("name" to name)
}
