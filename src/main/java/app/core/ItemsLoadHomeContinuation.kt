/*
 * Turns a network Home model into HomeUiModel and stores it on the view model. Banners, sections,
 * popular items and brands are each mapped element by element.
 */
package app.core

import ru.evsarix.evsarix.network.evsarix.model.home.Home

class ItemsLoadHomeContinuation(
    private val home: Home,
    private val viewModel: ItemsViewModel,
) {

    fun load() {
        // Each list is assigned in a single step, so observers of homeData see one complete model.
        viewModel.homeData = HomeUiModel(
            banners = home.banners.map { BannerUiModel(it.id, it.url, it.bannerUrl) },
            sections = home.sections.map { toSectionUi(it) },
            popularItems = home.popularItems.map { toItemUi(it) },
            brands = home.brands.map { toBrandUi(it) }
        )
    }
}
