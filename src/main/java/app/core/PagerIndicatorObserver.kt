/*
 * Reattaches the indicator when the adapter reports a full data change. Only onChanged is handled,
 * so range notifications do not trigger it.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PagerIndicatorObserver(
    private val indicator: ScrollingPagerIndicator
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        indicator.reattach()
    }
}
