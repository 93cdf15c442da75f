/*
 * Turns the brand page's targets, a collection or a product, into navigation commands.
 */
package app.core

/**
 * Where the brand page leads.
 */
class BrandNavigation {

    fun toCollection(collectionId: Int): NavigationCommand =
        BrandToCollection(collectionId = collectionId).toNavigationCommand()

    fun toProduct(productId: Int): NavigationCommand = BrandToProduct(productId).toNavigationCommand()
}
