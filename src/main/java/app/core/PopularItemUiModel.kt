package app.core

/**
 * A popular product on the home screen is shown like any other product item.
 */
typealias PopularItemUiModel = ItemUiModel
