package app.core

import android.view.View
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.feature.questionnaire.databinding.QuestionnaireItemCategoryBinding
import ru.evsarix.evsarix.models.category.CategoryUiModel

/**
 * A questionnaire row: a category that a tap chooses or un-chooses.
 */
class CategoryItem : ItemBinding<View>(R.layout.questionnaire__item_category) {

    private lateinit var category: CategoryUiModel
    private var selected = false
    private var editable = true
    private var onClick: (CategoryUiModel) -> Unit = {}

    fun category(category: CategoryUiModel) = apply { this.category = category }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun editable(editable: Boolean) = apply { this.editable = editable }

    fun onClick(onClick: (CategoryUiModel) -> Unit) = apply { this.onClick = onClick }

    override fun bind(view: View) {
        val binding = QuestionnaireItemCategoryBinding.bind(view)
        binding.textViewName.text = category.name
        binding.imageViewSelection.isSelected = selected
        binding.imageViewSelection.setVisibilityWithDefaults(selected)
        view.isEnabled = editable
        view.setOnClickListener { if (editable) onClick(category) }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }
}
