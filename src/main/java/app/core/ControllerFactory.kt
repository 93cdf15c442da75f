package app.core

import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The recycler view is held but not used when building the controller.
 */
class ControllerFactory(private val recyclerView: EpoxyRecyclerView) : () -> RecyclerController {

    override fun invoke(): RecyclerController {
        return RecyclerController()
    }
}
