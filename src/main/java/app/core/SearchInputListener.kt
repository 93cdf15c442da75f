package app.core

import ru.evsarix.evsarix.databinding.LayoutBottomSheetPickupPointsBinding
import ru.evsarix.evsarix.ui.new_order.pickup_points.PickupPointsActivity

/**
 * Lists the pickup points whose name or address holds the typed text, ignoring case; with none a
 * note says so.
 */
class SearchInputListener(
    private val activity: PickupPointsActivity,
    private val bottomSheet: LayoutBottomSheetPickupPointsBinding
) : (String) -> Unit {

    override fun invoke(query: String) {
        // The query is trimmed. An empty query matches every point, because contains("") is true,
        // even for a null name.
        val text = query.trim()
        val found = activity.viewModel.pickupPointsList().filter { point ->
            point.name.orEmpty().contains(text, ignoreCase = true) ||
                point.address.orEmpty().contains(text, ignoreCase = true)
        }
        // The list is pointed at this adapter before its contents change.
        bottomSheet.recyclerViewPickupPoints.adapter = activity.pointsAdapter
        activity.pointsAdapter.run {
            // The contents are replaced in place and then refreshed once in full.
            pickupPoints.clear()
            pickupPoints.addAll(found)
            notifyDataSetChanged()
        }
        // The note shows only when nothing matched.
        bottomSheet.textViewNoSearchResults.setVisibilityWithDefaults(found.isEmpty())
    }
}
