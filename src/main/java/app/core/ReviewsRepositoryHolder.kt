/*
 * Holds a single ReviewsRepository passed in at construction.
 */
package app.core

class ReviewsRepositoryHolder(
    val reviewsRepository: ReviewsRepository
)
