/*
 * Builds one questionnaire category row with chained setters, then binds it to the view. The
 * category must be set before bind, equals or hashCode is called. Tapping the row passes the
 * category to the click callback, but only while the row is editable. Equality covers the
 * displayed state so a changed row is rebound, and unbind detaches the listener.
 */
package app.core

import android.view.View
import java.util.Objects
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.feature.questionnaire.databinding.QuestionnaireItemCategoryBinding
import ru.evsarix.evsarix.models.category.CategoryUiModel

/**
 * A questionnaire row: a category that a tap chooses or un-chooses.
 */
class CategoryItem : ItemBinding<View>(R.layout.questionnaire__item_category) {

    /**
     * lateinit, so calling bind, equals or hashCode before category(...) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var category: CategoryUiModel
    private var selected = false
    private var editable = true
    /**
     * Defaults to a no-op, so a row with no callback set ignores taps.
     */
    private var onClick: (CategoryUiModel) -> Unit = {}

    fun category(category: CategoryUiModel) = apply { this.category = category }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun editable(editable: Boolean) = apply { this.editable = editable }

    fun onClick(onClick: (CategoryUiModel) -> Unit) = apply { this.onClick = onClick }

    override fun bind(view: View) {
        val binding = QuestionnaireItemCategoryBinding.bind(view)
        binding.textViewName.text = category.name
        binding.imageViewIcon.loadImage(category.iconUrl)
        binding.imageViewSelection.isSelected = selected
        binding.imageViewSelection.setVisibilityWithDefaults(selected)
        view.isEnabled = editable
        // Checks editable again because performClick still reaches the listener on a disabled
        // view.
        view.setOnClickListener { if (editable) onClick(category) }
    }

    /** Epoxy rebinds a row only when its model differs, so the row's state takes part in equality. */
    override fun equals(other: Any?): Boolean = other is CategoryItem && super.equals(other) &&
        category == other.category && selected == other.selected && editable == other.editable

    /**
     * Uses the same fields as equals. onClick is left out of both, so a new lambda alone does not
     * count as a change.
     */
    override fun hashCode(): Int = Objects.hash(super.hashCode(), category, selected, editable)

    override fun unbind(view: View) {
        // Drops the listener so a recycled view does not keep calling the old row's callback.
        view.setOnClickListener(null)
    }
}
