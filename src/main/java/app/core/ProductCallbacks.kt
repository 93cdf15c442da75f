/*
 * Callbacks for loaded product data and for a selected position.
 */
package app.core

interface ProductCallbacks {
  fun onDataLoaded(productData: ProductData)

  fun onPositionSelected(position: Int)
}
