/*
 * When invoked, stores the layout manager's saved scroll state in the shared map under the current
 * item's sectionId. This replaces any earlier entry for that section, and the stored value may be
 * null.
 */
package app.core

import android.os.Parcelable

import androidx.recyclerview.widget.LinearLayoutManager

import ru.evsarix.evsarix.data.model.ui.promotions.PromotionPreviewSectionUiModel

class ScrollStateSaver(
	val scrollStates: HashMap<Int, Parcelable?>,
	val sectionsSource: AdapterViewHolder<PromotionPreviewSectionUiModel>,
	val layoutManager: LinearLayoutManager,
) : Function0<Unit?> {
	
	override fun invoke() {
		scrollStates[sectionsSource.item.sectionId] = layoutManager.onSaveInstanceState()
	}
	
}
