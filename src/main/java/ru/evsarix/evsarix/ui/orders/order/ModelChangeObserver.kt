package ru.evsarix.evsarix.ui.orders.order

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Requests a model rebuild of the controller whenever the value is assigned.
class ModelChangeObserver<T>(
    initialValue: T,
    private val controller: EpoxyController
) : ObservableProperty<T>(initialValue) {

    /**
     * This runs on every assignment, even when the new value equals the old one, so each set
     * causes a rebuild.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
