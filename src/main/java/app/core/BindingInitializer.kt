package app.core

/**
 * Registers a [ViewHolderClickInit] on the given view holder.
 */
object BindingInitializer : (BindingViewHolder<*, *>) -> Unit {
    override fun invoke(holder: BindingViewHolder<*, *>) {
        // Runs once per holder, when it is initialised rather than on each bind.
        holder.addInitializer(ViewHolderClickInit(holder))
    }
}
