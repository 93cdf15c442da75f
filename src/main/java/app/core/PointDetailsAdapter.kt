/*
 * Single-row RecyclerView adapter that shows the details of one pickup point. The row comes from
 * the details layout. Binding fills the pickup-point layout, shows the location and its title only
 * when the location has text, and connects the select button to onSelect.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.view.PickupPointLayout
import android.view.ViewGroup
import ru.evsarix.evsarix.databinding.LayoutPickupPointDetailsBinding

/**
 * One row with the details of [point]: its place, hours, phone and directions, and the button that
 * chooses it.
 */
class PointDetailsAdapter(
    private val point: PickupPoint,
    private val onSelect: (PickupPoint) -> Unit,
    private val onPhoneClick: (CharSequence) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<ContainerViewHolder>() {

    /**
     * Inflates with attachToRoot false, because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder =
        ContainerViewHolder(LayoutPickupPointDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        // Binds to the holder's existing view instead of inflating again.
        val root = LayoutPickupPointDetailsBinding.bind(holder.containerView).rootView
        // Taps on the phone inside the layout go to onPhoneClick.
        root.findViewById<PickupPointLayout>(R.id.pickupPointLayout)!!.bindPickupPoint(point, onPhoneClick)
        // A null or blank location hides both the text and its title; a location of only spaces
        // counts as none.
        val hasLocation = !point.location.isNullOrBlank()
        root.findViewById<TextView>(R.id.textViewPickupLocation)!!.apply {
            text = point.location
            setVisibilityWithDefaults(hasLocation)
        }
        root.findViewById<TextView>(R.id.textViewPickupLocationTitle)!!.setVisibilityWithDefaults(hasLocation)
        root.findViewById<View>(R.id.buttonSelectPickupPoint)!!.setOnClickListener { onSelect(point) }
    }

    /**
     * Always one row, for the single point.
     */
    override fun getItemCount(): Int = 1
}
