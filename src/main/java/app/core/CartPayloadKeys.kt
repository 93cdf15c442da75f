package app.core

/**
 * What changed in a cart row, so that only that part is bound again.
 */
enum class CartPayloadKeys {
    LOADING_STATE_CHANGED,
    /**
     * Only the totals are bound again, not the rest of the row.
     */
    TOTALS_CHANGED
}
