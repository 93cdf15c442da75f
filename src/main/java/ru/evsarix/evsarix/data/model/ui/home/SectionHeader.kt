/*
 * List item carrying a title string, yet every instance returns the same id whatever the title.
 */
package ru.evsarix.evsarix.data.model.ui.home

import app.core.ListItem

/**
 * SectionHeader consists of static text
 */
data class SectionHeader(val title: String) : ListItem {

    companion object {
        private const val ID = "section_header"
    }

    override fun getId(): String = ID
}
