package app.core

import ru.evsarix.evsarix.ui.home.section.SectionFragment

/**
 * Records in the view model whether the section's app bar is expanded.
 */
class CollapsedStateHandler(private val fragment: SectionFragment) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        fragment.viewModel.isExpanded = expanded
    }
}
