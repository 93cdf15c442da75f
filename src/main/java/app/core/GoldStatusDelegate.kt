package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R

/**
 * Sets up the advantages list with title and info card delegates. The view must contain
 * recyclerViewAdvantages, or the cast fails.
 */
private val GoldStatusDelegate: AdapterViewHolder<*>.() -> Unit = {
    val delegates = arrayOf<AdapterDelegate>(
        AdapterDelegate2(R.layout.item_gold_status_title, GoldTitlePredicate, GoldTitleInitializer, GoldTitleInflater),
        AdapterDelegate2(R.layout.item_gold_status_info_card_flat, InfoCardPredicate, InfoCardInitializer, InfoCardInflater)
    )
    val adapter = DelegationAdapter(delegates)
    (containerView?.findViewById<View>(R.id.recyclerViewAdvantages) as RecyclerView).adapter = adapter
    bind(AdvantagesBinder(adapter, this))
}
