/*
 * Analytics event "promo_scan" carrying the given name under the "name" key.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

class PromoScanEvent(name: String) : AnalyticsEvent("promo_scan") {
	override val params: Bundle = bundleOf("name" to name)
	
	fun toBundle(): Bundle {
		return params
	}
}
