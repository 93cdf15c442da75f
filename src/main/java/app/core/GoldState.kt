package app.core

/**
 * Which page the gold status screen builds: an active [Level], an expired one ([Fallback]), or the
 * explainer for a user who never had the status ([Unknown]).
 */
sealed class GoldState {
    data class Level(val level: GoldStatusState) : GoldState()
    data class Fallback(val level: GoldStatusState) : GoldState()
    /**
     * Unknown carries no status, so the page shows how to get it.
     */
    object Unknown : GoldState()
}
