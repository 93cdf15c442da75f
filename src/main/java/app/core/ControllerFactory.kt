/*
 * Creates a fresh SimpleEpoxyController on every call, so callers never share a controller.
 */
package app.core

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.SimpleEpoxyController

class ControllerFactory(private val recyclerView: EpoxyRecyclerView) : () -> SimpleEpoxyController {

    override fun invoke(): SimpleEpoxyController {
        return SimpleEpoxyController()
    }
}
