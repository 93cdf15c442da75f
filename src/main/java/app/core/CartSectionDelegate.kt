/*
 * Registers a CartSectionBinder, built from the holder, as its bind callback.
 */
package app.core

object CartSectionDelegate : (AdapterViewHolder<*>) -> Unit {

    override fun invoke(holder: AdapterViewHolder<*>) {
        holder.onBindCallback(CartSectionBinder(holder))
    }
}
