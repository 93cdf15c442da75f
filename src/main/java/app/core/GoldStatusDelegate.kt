/*
 * Binds the gold-status advantages item. It builds a nested delegation adapter for title rows and
 * flat info card rows, attaches it to the item's inner RecyclerView, and registers a binder that
 * gets the same adapter.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCardFlat
import ru.evsarix.evsarix.data.model.ui.gold.GoldStatusAdvantages
import ru.evsarix.evsarix.data.model.ui.gold.GoldTitle
import ru.evsarix.evsarix.R

val GoldStatusDelegate: AdapterViewHolder<GoldStatusAdvantages>.() -> Unit = {
    val delegates = arrayOf(
        adapterDelegateLayoutContainer<GoldTitle, ListItem>(R.layout.item_gold_status_title, GoldTitlePredicate, block = GoldTitleInitializer),
        adapterDelegateLayoutContainer<GoldInfoCardFlat, ListItem>(R.layout.item_gold_status_info_card_flat, InfoCardPredicate, block = InfoCardInitializer)
    )
    val adapter = DelegationAdapter(*delegates)
    (containerView?.findViewById<View>(R.id.recyclerViewAdvantages) as RecyclerView).adapter = adapter
    bind(AdvantagesBinder(adapter, this))
}
