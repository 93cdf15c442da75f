/*
 * The bonus transactions list of the account screen: its row models, the predicates, inflaters and
 * binder of its adapter delegates, and its click handlers. A matcher picks the items a delegate
 * takes, an inflater builds the row binding, and a binder fills that binding from the holder's
 * item. AccountClickAction sends the "show all" tap to the view model.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.evsarix.evsarix.databinding.ItemBalanceTransactionBinding

/**
 * One bonus transaction row; [isLast] hides the divider under the last shown row.
 */
data class BalanceTransactionItem(
    val id: Int,
    val description: String,
    val value: Int,
    val date: String
) : ListItem {
    /**
     * Declared in the body, so equals, hashCode and copy leave it out; it has to be set before the
     * row is bound.
     */
    var isLast: Boolean = false

    /**
     * Id 7 gives "ITEM_BALANCE_TRANSACTION7".
     */
    override fun getId(): Any = "ITEM_BALANCE_TRANSACTION$id"
}

/**
 * A button that expands or collapses a list.
 */
open class ExpandButtonUiModel(var expanded: Boolean) : ListItem {
    val isExpanded: Boolean get() = expanded

    /**
     * A constant, so every expand button, ShowAllItem included, has the same id.
     */
    override fun getId(): Any = "ITEM_EXPAND_BUTTON"
}

/**
 * "Show all" under the first transactions.
 */
class ShowAllItem(expanded: Boolean) : ExpandButtonUiModel(expanded)

object ExpandButtonTypeMatcher : (Any, List<Any>, Int) -> Boolean {
    /**
     * Only a ShowAllItem matches; a plain ExpandButtonUiModel does not.
     */
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is ShowAllItem
}

object TransactionMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean = item is BalanceTransactionItem
}

/**
 * The binding is built with attachToRoot false, because the list attaches rows itself.
 */
val TransactionInflater: (LayoutInflater, ViewGroup) -> ItemBalanceTransactionBinding =
    { layoutInflater, root -> ItemBalanceTransactionBinding.inflate(layoutInflater, root, false) }

val ExpandButtonBindingInflater: (LayoutInflater, ViewGroup) -> ru.evsarix.evsarix.common.recycler_view.databinding.ItemExpandButtonBinding =
    { layoutInflater, root -> ru.evsarix.evsarix.common.recycler_view.databinding.ItemExpandButtonBinding.inflate(layoutInflater, root, false) }

val HeaderBindingInitializer: (BindingViewHolder<CategoryHeaderItem, ru.evsarix.evsarix.common.recycler_view.databinding.ItemCategoryHeaderBinding>) -> Unit =
    { it.bind(CategoryHeaderBinder(it)) }

/**
 * Binds a transaction row: description, date, signed amount with the rouble sign.
 */
class ViewBindingBinder(
    private val holder: BindingViewHolder<BalanceTransactionItem, ItemBalanceTransactionBinding>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so each bind rewrites every field.
     */
    override fun invoke(payloads: List<Any>) = with(holder.binding) {
        description.text = holder.item.description
        timestamp.text = holder.item.date
        value.text = "${formatAmount(holder.item.value, true)} ${currencySymbols[Currency.RUB]}"
        // The last shown row has no divider under it.
        divider.visibility = if (holder.item.isLast) View.GONE else View.VISIBLE
    }
}

/**
 * Toggles the full list of transactions.
 */
class AccountClickAction(private val viewModel: AccountBalanceViewModel) : () -> Unit {
    override fun invoke() = viewModel.toggleShowAll()
}

class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while the fragment has no activity.
        fragment.activity?.onBackPressed()
    }
}
