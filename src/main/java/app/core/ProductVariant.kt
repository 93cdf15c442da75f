package app.core

/** A variant (colour or size) of a product, as the product screen shows it. */
typealias ProductVariant = FavoriteProduct

/** The variant's article, shown as its vendor code. */
val ProductVariant.slug: String get() = article

/**
 * The variant's size; the type allows null, so callers must handle a missing size.
 */
val ProductVariant.sizeName: String? get() = size
