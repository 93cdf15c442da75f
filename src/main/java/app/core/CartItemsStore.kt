/*
 * Declares a contract for a readable and writable list of pickup points called items.
 */
package app.core

interface CartItemsStore {
    var items: List<PickupPoint>
}
