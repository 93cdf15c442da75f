/*
 * Carries everything a product screen shows as one immutable value, with size and color variants
 * both typed as favorite-product entries.
 */
package ru.evsarix.evsarix.data.model.ui.product

import app.core.FavoriteProduct
import app.core.ReviewUiModel
import app.core.Specification

/**
 * reviewsCount is its own field and is not derived from reviews, so the two can differ.
 */
data class ProductUiModel(
    val id: Int,
    val name: String,
    val description: String,
    val brandLogoUrl: String,
    val sizeVariants: List<FavoriteProduct>,
    val colorVariants: List<FavoriteProduct>,
    val specifications: List<Specification>,
    val reviews: List<ReviewUiModel>,
    val reviewsCount: Int,
    val sizeChart: ProductSizeChart,
    val hideQuantityLabel: Boolean
)
