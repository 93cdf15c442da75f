package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

class PromoScanEvent(name: String) : AnalyticsEvent("promo_scan") {
	/**
	 * The bundle is built once here and the same instance is returned on each call.
	 */
	private val params = bundleOf("name" to name)
	
	override fun toBundle(): Bundle {
		return params
	}
}
