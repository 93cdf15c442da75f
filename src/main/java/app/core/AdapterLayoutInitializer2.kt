package app.core

import app.core.ov2

/**
 * Gives each holder a GoldInfoCardBinder built around that same holder.
 */
object AdapterLayoutInitializer2 : (ov2<*>) -> Unit {
    override fun invoke(holder: ov2<*>) {
        holder.x(GoldInfoCardBinder(holder))
    }
}
