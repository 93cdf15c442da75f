/*
 * Binds each GoldInfoCard view holder by handing it a new GoldInfoCardBinder that wraps that
 * holder.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.gold.GoldInfoCard

object AdapterLayoutInitializer2 : (AdapterViewHolder<GoldInfoCard>) -> Unit {
    override fun invoke(holder: AdapterViewHolder<GoldInfoCard>) {
        holder.bind(GoldInfoCardBinder(holder))
    }
}
