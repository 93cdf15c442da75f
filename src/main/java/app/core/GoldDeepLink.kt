package app.core

import android.net.Uri
import ru.evsarix.evsarix.R

class GoldDeepLink : DeepLinkHandler(link = "gold") {

    /**
     * The URI contents are ignored, so any "gold" link opens the gold status action.
     */
    override fun toNavAction(uri: Uri): MatchResult = MatchResult.Destination(
        resId = R.id.action_global_gold_status
    )

}
