package app.core

/**
 * Keeps the pickup points of the locality chosen on the delivery step for the pickup point map.
 */
class DeliveryPointRepository : CartItemsStore {
    /**
     * Empty until the delivery step stores the locality's points.
     */
    override var items: List<PickupPoint> = emptyList()
}
