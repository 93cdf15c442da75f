/*
 * Shows the questionnaire list of interest categories and forwards the user's actions to
 * QuestionnaireViewModel as commands. onBindViews observes the view model's LiveData: list state
 * goes to the Epoxy controller, and the loading flag, bottom navigation visibility, continue
 * button state and one-shot UI actions go to the views. Category taps post toggle commands, and
 * the continue button starts a submit unless one is already running. The close button and system
 * back both track a skip event and post a command built from the current selection. A loading
 * error shows an indefinite snackbar whose action posts RetryLoading.
 */
package ru.evsarix.evsarix.feature.questionnaire.ui

import android.view.View
import androidx.activity.addCallback
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import app.core.BaseScreenFragment
import app.core.QuestionnaireArgs
import app.core.QuestionnaireSkipEvent
import app.core.QuestionnaireViewModel
import app.core.SafeClickListener
import app.core.UiAction
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.feature.questionnaire.databinding.QuestionnaireFragmentQuestionnaireBinding
import ru.evsarix.evsarix.models.category.CategoryUiModel

internal class QuestionnaireFragment :
    BaseScreenFragment<QuestionnaireViewModel>() {
    private val binding: QuestionnaireFragmentQuestionnaireBinding by viewBinding(CreateMethod.BIND)
    private val args: QuestionnaireArgs by navArgs()
    /**
     * Koin builds the view model with args.source as its parameter, so the navigation arguments
     * must be available when viewModel is first read.
     */
    override val viewModel: QuestionnaireViewModel by viewModel { parametersOf(args.source) }
    /**
     * The controller is created once per fragment instance and routes each row click to
     * dispatchToggleCategoryAction.
     */
    private val listController by lazy { QuestionnaireListController(::dispatchToggleCategoryAction) }

    override fun onBindViews() {
        with(viewModel) {
            state.observe(viewLifecycleOwner) { listState ->
                listController.state = listState
            }
            loading.observe(viewLifecycleOwner) { isLoading ->
                binding.progressBar.setVisibilityWithDefaults(isLoading)
            }
            showBottomNavigation.observe(viewLifecycleOwner) { show ->
                listener?.onNavigationVisibilityChanged(show)
            }
            // When continuing is not allowed, the button is disabled and asks the user to select
            // interests; otherwise it is enabled and reads "continue".
            continueEnabled.observe(viewLifecycleOwner) { isContinueEnabled ->
                val textResourceId = if (isContinueEnabled) R.string.questionnaire__button_continue
                else R.string.questionnaire__button_select_interests

                with(binding) {
                    buttonContinue.isEnabled = isContinueEnabled
                    buttonContinue.setText(textResourceId)
                }
            }
            // Events whose content comes back null are ignored; each handled action shows a
            // snackbar on the fragment's root view.
            events.observe(viewLifecycleOwner) { event ->
                when (val action = event.getContentIfNotHandled() ?: return@observe) {
                    is UiAction.ShowError -> requireView().showSnackbar(action.error)
                    is UiAction.ShowLoadingError -> provideLoadingErrorSnackbar(requireView()).show()
                }
            }
        }
    }

    private fun dispatchContinueButtonClick() {
        with(viewModel) {
            // The isActive != true check also covers a null job, so the first tap submits, and
            // later taps submit again only after the previous job has finished.
            if (submitJob?.isActive != true) {
                submitJob = submitAnswers()
            }
        }
    }

    override fun onPrepareViews() {
        with(binding) {
            recyclerView.setController(listController)
            layoutHeader.textViewSubtitle.doOnLayout { subtitle ->
                // The app bar ends where the subtitle ends
                val newHeight = (subtitle.y + subtitle.height).roundToInt()
                appBar.updateLayoutParams { height = newHeight }
            }

            layoutHeader.imageViewClose.setOnClickListener(SafeClickListener(500L) { dispatchCloseButtonClick() })
            buttonContinue.setOnClickListener(SafeClickListener(500L) { dispatchContinueButtonClick() })
        }

        // The callback is tied to the view lifecycle, so it is removed with the view, and system
        // back goes through the same path as the close button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { dispatchBackEvent() }
    }

    private fun dispatchCloseButtonClick() {
        dispatchBackEvent()
    }

    private fun dispatchBackEvent() {
        // The skip event is tracked before the command is posted, on both the close and the back
        // path.
        screenTracker.track(QuestionnaireSkipEvent)

        with(viewModel) {
            // The current selectedIds are handed to commandFactory.create, and the resulting
            // command is posted.
            postCommand(commandFactory.create(selectedIds))
        }
    }

    /**
     * Sends only the category id; the view model owns the selection, and the list updates through
     * the state observer.
     */
    private fun dispatchToggleCategoryAction(model: CategoryUiModel) {
        with(viewModel) {
            postCommand(commandFactory.toggleCategory(model.id))
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the error visible until the user taps retry or it is dismissed.
     */
    private fun provideLoadingErrorSnackbar(view: View): Snackbar {
        return Snackbar.make(view, R.string.questionnaire__loading_error, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.questionnaire__loading_error_repeat, RetryClickListener(this))
    }

    /**
     * This is a nested class rather than an inner one, so it reaches the view model through the
     * fragment reference passed in.
     */
    private class RetryClickListener(private val fragment: QuestionnaireFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.viewModel.postCommand(QuestionnaireViewModel.Command.RetryLoading)
        }
    }

    override fun createConfiguration(): Configuration {
        return Configuration(
            layoutId = R.layout.questionnaire__fragment_questionnaire,
            screenName = "questionnaire",
            statusBarColor = R.color.status_bar_light,
            lightStatusBar = true
        )
    }
}
