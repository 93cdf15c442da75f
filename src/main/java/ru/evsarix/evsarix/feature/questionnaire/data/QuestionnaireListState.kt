package ru.evsarix.evsarix.feature.questionnaire.data

import ru.evsarix.evsarix.models.category.CategoryUiModel

/**
 * The questionnaire's list: the categories, which of them are chosen (by list id), and whether a
 * choice can still be changed.
 */
data class QuestionnaireListState(
    val categories: List<CategoryUiModel>,
    val selectedCategoryIds: Set<Any>,
    val isEditable: Boolean,
) {
    companion object {
        /**
         * Starting state: no categories and nothing selected, but still editable, so choices are
         * allowed once categories arrive.
         */
        val Empty = QuestionnaireListState(emptyList(), emptySet(), true)
    }
}
