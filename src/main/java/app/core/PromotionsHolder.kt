package app.core

/**
 * Only keeps the promotions repository; nothing else is declared here.
 */
class PromotionsHolder(
    private val promotionsRepository: PromotionsRepository
)
