package app.core

/**
 * Interface for a listener that is called when the selection changes.
 */
interface SelectionListener {
    /**
     * The total count lets callers handle the last item specially without querying the adapter.
     */
    fun onSelectionChanged(position: Int, isLast: Boolean, totalCount: Int)
}
