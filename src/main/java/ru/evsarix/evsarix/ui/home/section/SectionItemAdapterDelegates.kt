/*
 * Builds the two row delegates of the section screen's list, both typed over ListItem so one
 * delegation adapter can hold headers and product cards together.
 */
package ru.evsarix.evsarix.ui.home.section

import android.content.Context
import app.core.ItemUiModel
import app.core.ListItem
import app.core.SectionTitleBinder
import app.core.productAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.SectionHeader

/**
 * The rows of the section screen: a header and product cards.
 */
object SectionItemAdapterDelegates {

    /**
     * Only SectionHeader items match this delegate; each inflates item_section_header and hands
     * its container to SectionTitleBinder for the title.
     */
    fun createHeader() = adapterDelegateLayoutContainer<SectionHeader, ListItem>(R.layout.item_section_header) {
        bind(SectionTitleBinder(this))
    }

    fun createProduct(context: Context, onItemClick: (ItemUiModel) -> Unit) =
        productAdapterDelegate(context, onItemClick)
}
