package app.core

/**
 * A tap on a brand of the home brands block opens that brand's page.
 */
class BrandsToggleCallback(private val repository: ItemsRepository) : (Int) -> Unit {
    /**
     * The tapped brand's id goes straight to the repository.
     */
    override fun invoke(brandId: Int) = repository.openBrand(brandId)
}
