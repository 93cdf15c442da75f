/*
 * The screen state lives in one LiveData of QuestionnaireListState that each change replaces
 * through copy. Screen actions come in as Commands through postCommand: a toggle edits the
 * selected ids and whether continuing is allowed, Close goes home at once or starts a submission,
 * and RetryLoading fetches again. Loading, continueEnabled and one-shot events are separate
 * LiveData.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import ru.evsarix.evsarix.feature.questionnaire.data.QuestionnaireListState
import ru.evsarix.evsarix.models.home.RegistrationResultUiModel

/**
 * The interests questionnaire after sign-up: lists the categories, lets the user choose some and
 * saves them, then leads home with the registration result it came with.
 */
class QuestionnaireViewModel(
    dispatchers: CoroutineDispatchers,
    private val source: RegistrationResultUiModel?,
    private val categoriesRepository: CategoriesRepository,
    private val userRepository: UserRepository,
) : BaseViewModel(dispatchers) {

    sealed class Command {
        object RetryLoading : Command()
        data class ToggleCategory(val id: Any) : Command()
        /** Leaves the questionnaire, saving the choice when there is one. */
        data class Close(val selectedIds: Set<Any>) : Command()
    }

    /**
     * Builds Close and ToggleCategory; RetryLoading is a single object and needs no factory.
     */
    class CommandFactory {
        fun create(selectedIds: Set<Any>): Command = Command.Close(selectedIds)
        fun toggleCategory(id: Any): Command = Command.ToggleCategory(id)
    }

    val commandFactory = CommandFactory()

    private val mutableState = MutableLiveData(QuestionnaireListState.Empty)
    val state: LiveData<QuestionnaireListState> = mutableState

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    val showBottomNavigation: LiveData<Boolean> = MutableLiveData(false)

    private val mutableContinueEnabled = MutableLiveData(false)
    val continueEnabled: LiveData<Boolean> = mutableContinueEnabled

    private val mutableEvents = MutableLiveData<Event<UiAction>>()
    val events: LiveData<Event<UiAction>> = mutableEvents

    var submitJob: Job? = null

    val selectedIds: Set<Any>
        get() = currentState.selectedCategoryIds

    /**
     * Falls back to Empty if the LiveData holds null, so readers need no null checks.
     */
    private val currentState: QuestionnaireListState
        get() = mutableState.value ?: QuestionnaireListState.Empty

    override fun onCreate() {
        // Fetches only while no categories are held, so calling onCreate again on a filled state
        // does not reload.
        if (currentState.categories.isEmpty()) loadCategories()
    }

    fun postCommand(command: Command) {
        when (command) {
            Command.RetryLoading -> loadCategories()
            is Command.ToggleCategory -> {
                val selected = currentState.selectedCategoryIds
                // An id already in the set is removed, any other is added: {1, 2} with id 2 gives
                // {1}; continuing is disabled only when the result is empty.
                val newSelected = if (command.id in selected) selected - command.id else selected + command.id
                mutableState.value = currentState.copy(selectedCategoryIds = newSelected)
                mutableContinueEnabled.value = newSelected.isNotEmpty()
            }
            is Command.Close -> if (command.selectedIds.isEmpty()) toHome() else submitJob = submitAnswers()
        }
    }

    /**
     * Saves the chosen categories on the server, then leads home; a failure leaves the choice
     * editable and shows the error.
     */
    fun submitAnswers(): Job = launch(Dispatchers.Main) {
        // Maps the selected list ids to the categories' categoryId values in category order;
        // selected ids with no matching category are dropped.
        val ids = currentState.categories.filter { it.id in currentState.selectedCategoryIds }.map { it.categoryId }
        mutableLoading.value = true
        // The list is locked while the request runs and unlocked again whatever the result.
        mutableState.value = currentState.copy(isEditable = false)
        val result = userRepository.updateUserInterests(ids)
        mutableLoading.value = false
        mutableState.value = currentState.copy(isEditable = true)
        // On failure the selection stays, so the user can press continue again.
        when (result) {
            is Result.Success -> toHome()
            is Result.Failure -> mutableEvents.emitSuccess(UiAction.ShowError(result.error.error))
        }
    }

    /**
     * Shows loading around the fetch; success replaces only the categories, so the selection is
     * kept.
     */
    private fun loadCategories() {
        launch(Dispatchers.Main) {
            mutableLoading.value = true
            val result = categoriesRepository.fetchCategories()
            mutableLoading.value = false
            when (result) {
                is Result.Success -> mutableState.value = currentState.copy(categories = result.value)
                is Result.Failure -> mutableEvents.emitSuccess(UiAction.ShowLoadingError(result.error.error))
            }
        }
    }

    /**
     * Goes home through the same command path, passing on the registration result given at
     * creation, which may be null.
     */
    private fun toHome() = postCommand(QuestionnaireToHome(source).toNavigationCommand())
}
