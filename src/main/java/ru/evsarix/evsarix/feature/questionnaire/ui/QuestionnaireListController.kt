/*
 * Turns QuestionnaireListState into an asynchronously built Epoxy list of category rows with
 * dividers between them. Assigning state goes through an observable delegate that asks for a model
 * rebuild, so callers only need to set the state.
 */
package ru.evsarix.evsarix.feature.questionnaire.ui

import app.core.CategoryItem
import app.core.DividerItem
import com.airbnb.epoxy.AsyncEpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.evsarix.evsarix.feature.questionnaire.data.QuestionnaireListState
import ru.evsarix.evsarix.models.category.CategoryUiModel

internal class QuestionnaireListController(
    private val categoryClickAction: (CategoryUiModel) -> Unit
) : AsyncEpoxyController() {
    private class StateObserver(
        value: QuestionnaireListState,
        private val controller: QuestionnaireListController
    ) : ObservableProperty<QuestionnaireListState>(value) {
        override fun afterChange(property: KProperty<*>, oldValue: QuestionnaireListState, newValue: QuestionnaireListState) {
            // afterChange runs on every assignment, including one with an equal state, so each set
            // triggers a rebuild.
            controller.requestModelBuild()
        }
    }

    /**
     * Starts as Empty, so the list has no rows until the first state arrives.
     */
    var state: QuestionnaireListState by StateObserver(value = QuestionnaireListState.Empty, controller = this)

    override fun buildModels() {
        state.categories.forEachIndexed { i, model ->
            add(CategoryItem().apply {
                // Row ids come from the category id, so rows stay stable across rebuilds; divider
                // ids come from the position.
                id("category", model.id.toString())
                category(model)
                selected(state.selectedCategoryIds.contains(model.id))
                editable(state.isEditable)
                onClick(categoryClickAction)
            })

            // A divider follows every row except the last; for example, 3 categories give rows 0–2
            // plus dividers 0 and 1, which is 5 models, and an empty list gives none.
            if (i < state.categories.lastIndex) {
                add(DividerItem().id("divider", i.toString()))
            }
        }
    }
}
