package app.core

/**
 * Currencies the prices are shown in.
 */
enum class Currency {
    RUB
}
