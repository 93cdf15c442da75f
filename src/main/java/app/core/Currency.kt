package app.core

/**
 * The currencies that prices are shown in; [currencySymbols] holds their signs.
 */
enum class Currency {
    /**
     * Each constant needs a sign in currencySymbols for its prices to show one.
     */
    RUB
}
