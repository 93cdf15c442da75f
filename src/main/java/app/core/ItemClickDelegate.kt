/*
 * Click setup for expand-button rows. For each view holder, it binds an ExpandButtonBinder that
 * calls the given onClick callback.
 */
package app.core

import ru.evsarix.evsarix.common.recycler_view.databinding.ItemExpandButtonBinding

class ItemClickDelegate(
    val onClick: Function0<Unit>,
) : Function1<BindingViewHolder<ExpandButtonUiModel, ItemExpandButtonBinding>, Unit> {

    override fun invoke(viewHolder: BindingViewHolder<ExpandButtonUiModel, ItemExpandButtonBinding>) {
        viewHolder.bind(ExpandButtonBinder(viewHolder, onClick))
    }
}
