package app.core

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to ItemsFragment.onBannerClick.
 */
@Suppress("ClassName")
class BannerClickFunction(receiver: ItemsFragment) : FunctionReferenceImpl(
    1,
    receiver,
    ItemsFragment::class.java,
    "onBannerClick",
    "onBannerClick(Lru/evsarix/evsarix/models/home/BannerUiModel;)V",
    0
), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val itemsFragment: ItemsFragment = receiver as ItemsFragment
        val bannerUiModel: BannerUiModel = p1 as BannerUiModel
        // The click is tracked even when the banner link resolves to no destination.
        itemsFragment.screenTracker.track(BannerDestination(bannerUiModel.id))
        val itemsViewModel: ItemsViewModel = itemsFragment.viewModel
        if (AppLog.treeCount() > 0) {
            AppLog.tree.d(null, "Navigating to banner - $bannerUiModel")
        }
        // An unresolved link leaves navigation untouched.
        val parse: Uri = Uri.parse(bannerUiModel.url)
        val matchResult: NavigationCommand? =
            itemsViewModel.appLinkHandler.resolve(parse)
        matchResult?.let { itemsViewModel.navigate(it) }
    }
}
