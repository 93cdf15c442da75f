/*
 * Callback that hands each view holder a binder built around that same holder.
 */
package app.core

object AdapterLayoutInitializer : UnaryCallback<AdapterViewHolder<*>, Unit> {
    override fun invoke(holder: AdapterViewHolder<*>) {
        holder.setup(AdapterLayoutBinder(holder))
    }
}
