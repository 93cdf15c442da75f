package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import ru.evsarix.evsarix.data.model.ui.order.PlaceUiModel

/**
 * Suggestions of an address field: [search] runs on the filter's thread for the typed text.
 */
class AutocompleteAdapter(
    context: Context,
    private val search: (String) -> List<PlaceUiModel>
) : ArrayAdapter<PlaceUiModel>(context, android.R.layout.simple_dropdown_item_1line) {

    /**
     * Holds the current suggestions; getCount and getItem read this list, not the ArrayAdapter's
     * own one.
     */
    private val places = mutableListOf<PlaceUiModel>()

    override fun getCount(): Int = places.size

    override fun getItem(position: Int): PlaceUiModel = places[position]

    /** A suggestion reads as its address. */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position).displayedValue }

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank text gives no suggestions, and search is not called for it.
            val found = if (constraint.isNullOrBlank()) emptyList() else search(constraint.toString())
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Runs on the main thread and replaces the whole list with the new results. A missing
            // or mistyped result leaves the list empty.
            places.clear()
            (results?.values as? List<PlaceUiModel>)?.let(places::addAll)
            // With no suggestions the adapter reports itself invalidated, so the dropdown can
            // close; otherwise it reports a change.
            if (places.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // The picked suggestion puts its displayedValue into the field; anything that is not a
        // PlaceUiModel gives "".
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? PlaceUiModel)?.displayedValue ?: ""
    }
}
