/*
 * Holds a BrandsRepository and exposes it as a read-only property.
 */
package app.core

class BrandsHolder(
    val brandsRepository: BrandsRepository
)
