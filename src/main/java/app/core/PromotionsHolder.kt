/*
 * Holds a PromotionsRepository and exposes it as a read-only property.
 */
package app.core

class PromotionsHolder(
    val promotionsRepository: PromotionsRepository
)
