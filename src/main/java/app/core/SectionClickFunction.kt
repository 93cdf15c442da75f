package app.core

/**
 * A tap on a home section's "see all" opens the section.
 */
class SectionClickFunction(private val fragment: ItemsFragment) : (SectionUiModel) -> Unit {
    /**
     * Passes the whole section on to the fragment's repository.
     */
    override fun invoke(section: SectionUiModel) = fragment.repository.openSection(section)
}
