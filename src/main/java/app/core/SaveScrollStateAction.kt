/*
 * Saves a horizontal list's scroll state under the sectionId of its section. This lets the
 * position be restored after rebinding.
 */
package app.core

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evsarix.evsarix.data.model.ui.promotions.PromotionPreviewSectionUiModel

class SaveScrollStateAction(
    val scrollStates: HashMap<Int, Parcelable?>,
    val sectionHolder: AdapterViewHolder<PromotionPreviewSectionUiModel>,
    val layoutManager: LinearLayoutManager,
) : Function0<Unit> {
    override fun invoke() {
        // Saving again for the same sectionId replaces the earlier state.
        scrollStates[sectionHolder.item.sectionId] = layoutManager.onSaveInstanceState()
    }
}
