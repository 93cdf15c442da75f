package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

/** A receipt was scanned for campaign [name]. */
class QrScanEvent(name: String) : AnalyticsEvent("qr_scan") {
    /**
     * The campaign name is sent as the event's only parameter, "name".
     */
    override val params: Bundle = bundleOf("name" to name)
}
