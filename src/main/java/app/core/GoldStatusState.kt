package app.core

/**
 * The user's gold status as the gold status page shows it in its header.
 */
sealed class GoldStatusState {
    /**
     * Both dates are display text in dd.MM.yyyy; days is already clamped at zero.
     */
    data class Active(val days: Int, val expiresAt: String) : GoldStatusState()
    data class Expired(val expiredAt: String) : GoldStatusState()
    object NotAssigned : GoldStatusState()
}
