/*
 * Navigates from the section screen to the product destination through the fragment's
 * NavController, passing the product id under "productId".
 */
package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.evsarix.evsarix.R

/**
 * Where the section screen leads.
 */
class SectionRouter(private val fragment: Fragment) {

    fun openProduct(productId: Int) {
        fragment.findNavController().navigate(R.id.product, bundleOf("productId" to productId))
    }
}
