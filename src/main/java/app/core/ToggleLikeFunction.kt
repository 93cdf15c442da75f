/*
 * Toggles the like for a product id by launching a coroutine on the main dispatcher and storing
 * the job under that id.
 */
package app.core

import kotlinx.coroutines.Dispatchers

@Suppress("ClassName")
class ToggleLikeFunction(private val receiver: ProductViewModel) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val productId = (p1 as Number).toInt()

        val productVm = receiver as ProductViewModel

        // A click for an id whose earlier job is still active is dropped.
        if (productVm.variantJobs.get(productId)?.isActive == true) return

        productVm.variantJobs.put(
            productId,
            productVm.launch(Dispatchers.Main) { toggleLikeCoroutine(productVm, productId) }
        )
    }


}
