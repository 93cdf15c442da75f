package app.core

/**
 * Cashback rules that rest on the user's gold status.
 */
class GoldStatusUtilsHolder(private val goldStatusUtils: CartService) {

    /**
     * The extra 20% cashback is given to gold status holders only.
     */
    fun cashbackEnabled(): Boolean = goldStatusUtils.hasGoldStatus()
}
