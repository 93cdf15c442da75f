package app.core

/**
 * The scanner's navigation: the manual entry of a receipt for a campaign, and back.
 */
interface FragmentPagerDelegateContract {
    /**
     * position selects the page, and key is handed on with it.
     */
    fun scrollToPosition(position: Int, key: Int)

    fun refresh()
}
