package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.evsarix.evsarix.R

/**
 * The product page of the item [productId], from any screen.
 */
fun itemIdArg(productId: Int): NavDirections = object : NavDirections {
    override fun getActionId(): Int = R.id.action_global_product

    // The product destination reads its argument under exactly this key.
    override fun getArguments() = bundleOf("productId" to productId)
}
