package app.core

import androidx.recyclerview.widget.GridLayoutManager
import ru.evsarix.evsarix.data.model.ui.home.SectionHeader
import ru.evsarix.evsarix.ui.home.section.SectionFragment

/**
 * The section header takes the whole row; products take one column each.
 */
class SectionSpanSizeLookup(private val fragment: SectionFragment) : GridLayoutManager.SpanSizeLookup() {
    /**
     * This assumes a two-column grid. A position past the items counts as a product and gets span
     * 1.
     */
    override fun getSpanSize(position: Int): Int =
        if (fragment.adapter.items.getOrNull(position) is SectionHeader) 2 else 1
}
