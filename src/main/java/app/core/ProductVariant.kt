package app.core

/** A variant (colour or size) of a product, as the product screen shows it. */
typealias ProductVariant = FavoriteProduct
