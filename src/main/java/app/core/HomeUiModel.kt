/*
 * Immutable holder for four UI-model lists: banners, sections, popular items and brands.
 */
package app.core

data class HomeUiModel(
    val banners: List<BannerUiModel>,
    val sections: List<SectionUiModel>,
    val popularItems: List<PopularItemUiModel>,
    val brands: List<BrandUiModel>
)
