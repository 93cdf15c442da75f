/*
 * Handles a banner click in the items screen. It records a tracking event with the banner id,
 * parses the banner URL and asks the view model's app link handler for a navigation command.
 */
package app.core

import timber.log.Timber
import android.net.Uri

@Suppress("ClassName")
class BannerClickFunction(private val receiver: ItemsFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val itemsFragment: ItemsFragment = receiver as ItemsFragment
        val bannerUiModel: BannerUiModel = p1 as BannerUiModel
        itemsFragment.screenTracker.track(BannerDestination(bannerUiModel.id))
        val itemsViewModel: ItemsViewModel = itemsFragment.viewModel
        if (Timber.treeCount > 0) {
            Timber.d("Navigating to banner - $bannerUiModel")
        }
        val parse: Uri = Uri.parse(bannerUiModel.url)
        val matchResult: NavigationCommand? =
            itemsViewModel.appLinkHandler.resolve(parse)
        // A URL that resolves to no command is ignored, so nothing is posted.
        matchResult?.let { itemsViewModel.postCommand(it) }
    }
}
