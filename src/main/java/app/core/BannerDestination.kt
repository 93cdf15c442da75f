/*
 * Registers a "banner" analytics event carrying the banner id.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

class BannerDestination(id: Int) : AnalyticsEvent("banner") {
    override val params: Bundle = bundleOf("id" to id)
}
