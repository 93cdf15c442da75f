/*
 * An analytics event named share that puts the content type under content_type.
 */
package app.core

import android.os.Bundle
import androidx.core.os.bundleOf

internal data class ContentShareEvent(val contentType: String) : AnalyticsEvent("share") {
   override val params: Bundle = bundleOf("content_type" to contentType)
}
