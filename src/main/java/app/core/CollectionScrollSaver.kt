/*
 * Saves a list's scroll position. The layout manager's saved state is stored under the collection
 * item's id and replaces any earlier entry for that id. Nothing is stored when the state is null.
 */
package app.core

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.HashMap
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection

class CollectionScrollSaver(
        val scrollStates: HashMap<Int, Parcelable>,
        val collection: AdapterViewHolder<HomeCollection>,
        val layoutManager: LinearLayoutManager
) : () -> Unit {

    override fun invoke() {
        layoutManager.onSaveInstanceState()?.let { scrollStates[collection.item.id] = it }
    }
}
