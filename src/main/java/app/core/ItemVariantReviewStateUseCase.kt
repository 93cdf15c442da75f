package app.core

/**
 * Whether the user may review an item variant, from the server's init data: the variants the user
 * has bought and those already reviewed. Without an answer the variant counts as not bought.
 */
class ItemVariantReviewStateUseCase(private val initDataSource: InitDataSource) {
    suspend fun getState(itemVariantId: Int): ReviewState {
        // A failed fetch leaves init null, and both flags then read false.
        val init = (initDataSource.fetchInit() as? Result.Success)?.value
        return ReviewState(
            isPurchased = init?.purchasedItemVariantsIds.orEmpty().contains(itemVariantId),
            isReviewed = init?.reviewedItemVariantsIds.orEmpty().contains(itemVariantId),
        )
    }
}
