/*
 * A HomeCollection callback that accepts any collection and does nothing.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.home.HomeCollection

internal object HomeCollectionNoOpFunction : (HomeCollection) -> Unit {
    override fun invoke(collection: HomeCollection) {
        // NO OP
    }
}
