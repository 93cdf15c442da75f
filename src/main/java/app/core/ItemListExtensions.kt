package app.core

/**
 * Whether any product of a carousel shows colours, so that every card of it keeps room for them.
 */
fun List<ItemUiModel>.hasItemsMissingPhotos(): Boolean = any { it.colors.isNotEmpty() }
