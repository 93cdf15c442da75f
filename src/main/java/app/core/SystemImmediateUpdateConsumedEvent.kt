/*
 * Analytics event named system_updates_immediate_consumed whose only parameter is the accepted
 * flag, with no Facebook name passed.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

data class SystemImmediateUpdateConsumedEvent(val accepted: Boolean) :
    AnalyticsEvent("system_updates_immediate_consumed") {
    override val params: Bundle = bundleOf(
        "accepted" to accepted
    )
}
