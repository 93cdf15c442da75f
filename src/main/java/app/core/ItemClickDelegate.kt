package app.core

class ItemClickDelegate(
    val onClick: Function0<Unit>,
) : Function1<BindingViewHolder<*, *>, Unit> {

    override fun invoke(viewHolder: BindingViewHolder<*, *>) {
        // Binds a fresh binder each call, wrapping the same click callback.
        viewHolder.bind(ExpandButtonBinder(viewHolder, onClick))
    }
}
