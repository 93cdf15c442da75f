/*
 * Holds only a liked review's integer id, which alone decides equality.
 */
package app.core

data class LikedReviewEntity(val id: Int)
