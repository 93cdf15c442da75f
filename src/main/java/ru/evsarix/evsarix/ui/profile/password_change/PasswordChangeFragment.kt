/*
 * Runs a password change form whose save button passes the three typed passwords to a
 * ConfirmViewModel, whose LiveData streams then drive the screen. Loading swaps the button for a
 * progress bar, and field errors land on the three input layouts. A completed change shows a toast
 * and leaves the screen, and other messages appear as snackbars.
 */
package ru.evsarix.evsarix.ui.profile.password_change

import android.view.View
import app.core.BaseScreenFragment
import app.core.BaseScreenFragment.Configuration
import app.core.ConfirmViewModel
import app.core.SafeClickListener
import app.core.getAppCompatActivity
import app.core.setErrorResource
import app.core.setVisibilityState
import app.core.showSnackbar
import app.core.showToast
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentPasswordChangeBinding

/**
 * Password change screen
 */
class PasswordChangeFragment : BaseScreenFragment<ConfirmViewModel>() {

    override val viewModel: ConfirmViewModel by viewModel()
    /**
     * CreateMethod.BIND binds the view already inflated from the configuration's layoutId rather
     * than inflating a new one.
     */
    val binding by viewBinding<FragmentPasswordChangeBinding>(CreateMethod.BIND)

    override fun createConfiguration(): Configuration = Configuration(
        layoutId = R.layout.fragment_password_change,
        screenName = "password_change",
        showToolbar = true
    )

    override fun onBindViews() {

        // The button and the progress bar get opposite flags: loading true gives the button false
        // and the progress bar true.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            with(binding) {
                buttonSave.setVisibilityState(!loadingState, true)
                progressBar.setVisibilityState(loadingState)
            }
        }

        // All three layouts are set from each error result, so every field is refreshed together,
        // not only the ones that failed.
        viewModel.resultState.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let { errors ->
                with(binding) {
                    inputLayoutCurrentPassword.setErrorResource(errors.oldPasswordError)
                    inputLayoutNewPassword.setErrorResource(errors.newPasswordError)
                    inputLayoutNewPassword2.setErrorResource(errors.newPassword2Error)
                }
            }
        })

        viewModel.actionState.observe(viewLifecycleOwner) { action ->
            action.getContentIfNotHandled()?.let {
                // The toast uses requireContext before onBackPressed leaves the screen, while the
                // fragment is still attached.
                requireContext().showToast(getString(R.string.password_change_changed))
                activity?.onBackPressed()
            }
        }

        viewModel.messageState.observe(viewLifecycleOwner) { text ->
            text.getContentIfNotHandled()?.let { textMessage ->
                requireView().showSnackbar(textMessage)
            }
        }
    }

    override fun onPrepareViews() {
        getAppCompatActivity()?.supportActionBar?.setTitle(getString(R.string.password_change_title))
        binding.buttonSave.setOnClickListener(
            SafeClickListener(500L, SubmitClickListener(this))
        )
    }

    /**
     * Holds the fragment and reads its binding on each click, so the values sent are whatever the
     * fields contain at tap time.
     */
    private class SubmitClickListener(private val fragment: PasswordChangeFragment) : (View) -> Unit {
        override fun invoke(view: View) {
            // Text is passed as typed, without trimming, so " abc" and "abc" reach the view model
            // as different passwords.
            val oldPassword = fragment.binding.editTextOldPassword.text.toString()
            val newPassword1 = fragment.binding.editTextNewPassword.text.toString()
            val newPassword2 = fragment.binding.editTextNewPassword2.text.toString()

            // validates the input, publishes the field errors and changes the password when valid
            fragment.viewModel.changePassword(oldPassword, newPassword1, newPassword2)
        }
    }
}
