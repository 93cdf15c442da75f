package app.core

/**
 * Holds the repository but exposes no operations yet.
 */
class PromotionsUseCase(private val promotionsRepository: PromotionsRepository) {

}
