/*
 * Shows a list of pickup points and highlights the one whose uuid matches `selectedPointId`. Each
 * row is bound to its point on every bind, and a tapped row is reported through
 * `onPickupPointClick`.
 */
package app.core

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.ItemPickupPointBinding

/**
 * The selection is fixed at construction, so changing it means creating a new adapter. Changes to
 * `pickupPoints` need the usual `notify…` calls to show up.
 */
class PickupPointAdapter(
    @JvmField val selectedPointId: String?,
    @JvmField val onPickupPointClick: (PickupPoint) -> Unit,
    @JvmField val pickupPoints: MutableList<PickupPoint> = mutableListOf()
) : RecyclerView.Adapter<ContainerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        return ContainerViewHolder(
            parent.inflateView(R.layout.item_pickup_point)
        )
    }

    override fun onBindViewHolder(holder: ContainerViewHolder, index: Int) {
        val pickupPoint = pickupPoints[index]
        val selectedColor = getColor(
            holder.containerView.context,
            R.color.pickup_point_selected_background
        )
        // The background is set on every bind because row views are recycled. Without this, a
        // reused row would keep the previous point's highlight.
        ItemPickupPointBinding.bind(holder.containerView).rootView.setBackgroundColor(
            if (pickupPoint.uuid != selectedPointId) Color.TRANSPARENT else selectedColor
        )
        ItemPickupPointBinding.bind(holder.containerView).rootView.bindPickupPoint(pickupPoint, null)
        // A new listener is made for each bind, so a click always reports the point currently
        // shown in that row.
        ItemPickupPointBinding.bind(holder.containerView).rootView.setOnClickListener(
            PickupPointClickListener(
                this,
                pickupPoint
            )
        )
    }

    override fun getItemCount(): Int {
        return pickupPoints.count()
    }
}
