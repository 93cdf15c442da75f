/*
 * Value describing the product button's inputs: a gold-restricted flag and the stock quantity,
 * with equality over both.
 */
package app.core

class ProductButtonState(val isGoldRestrictedProduct: Boolean, val quantityInStock: Int) {
  public override fun toString(): String {
    return "ProductButtonState(isGoldRestrictedProduct=${this.isGoldRestrictedProduct}, quantityInStock=${this.quantityInStock})"
  }

  public override fun hashCode(): Int {
    // Flag true and quantity 5 hash to 1*31 + 5 = 36, while flag false and quantity 5 hash to 5.
    return ((if (this.isGoldRestrictedProduct) 1 else 0) * 31) + this.quantityInStock.hashCode()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductButtonState) return false
    if (!(this.isGoldRestrictedProduct == other.isGoldRestrictedProduct)) return false
    if (!(this.quantityInStock == other.quantityInStock)) return false
    return true
  }
}
