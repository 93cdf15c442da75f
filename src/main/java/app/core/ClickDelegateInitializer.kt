package app.core

/**
 * Binds each holder through a binder wrapping that holder.
 */
val ClickDelegateInitializer: (BindingViewHolder<*, *>) -> Unit = {
    it.bind(
        ViewBindingBinder(it)
    )
}
