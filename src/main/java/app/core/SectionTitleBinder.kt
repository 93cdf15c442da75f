package app.core

import android.view.View
import android.widget.TextView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.SectionHeader

class SectionTitleBinder(private val sectionHeader: AdapterViewHolder<SectionHeader>) : Function1<List<Any?>, Unit> {
    /**
     * The payload list is ignored and the whole title is rebound.
     */
    override fun invoke(it: List<Any?>) {
        // A null container view or a missing title view fails the cast with an exception.
        val containerView = sectionHeader.containerView
        (containerView?.findViewById<View>(R.id.textViewSectionTitle) as TextView).text = sectionHeader.item.title
    }
}
