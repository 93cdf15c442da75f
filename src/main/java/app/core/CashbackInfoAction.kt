package app.core

/** What the order screen's cashback tip asks the screen to do. */
sealed class CashbackInfoAction {
    /**
     * Carries the cashback that the tip shows.
     */
    data class Show(val cashback: Cashback) : CashbackInfoAction()
}
