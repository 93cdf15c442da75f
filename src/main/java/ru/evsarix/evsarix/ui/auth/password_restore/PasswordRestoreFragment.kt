/*
 * Checks an e-mail address on the device and, only when it passes, asks the view model to start a
 * password restore. The Done key and the restore button both lead to restorePassword. That method
 * always sends its check result, either null or an error string resource, to the view model before
 * it decides whether to make the request. The view model's live data then drive the field error, a
 * confirmation dialog, a snackbar and the bottom navigation's visibility. All observers use
 * viewLifecycleOwner, so they stop when the view goes.
 */
package ru.evsarix.evsarix.ui.auth.password_restore

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import app.core.BaseScreenFragment
import app.core.ClickableSpanConfig
import app.core.HostLocator
import app.core.PasswordRestoreViewModel
import app.core.ProgressDialogHelper
import app.core.RestoreDismissListener
import app.core.SafeClickListener
import app.core.SupportLinkClickListener
import app.core.hideKeyboardFromActivity
import app.core.setAnnotatedText
import app.core.setErrorResource
import app.core.showSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentPasswordRestoreBinding

class PasswordRestoreFragment : BaseScreenFragment<PasswordRestoreViewModel>() {

    override val viewModel: PasswordRestoreViewModel by viewModel()

    private val binding by viewBinding(
        FragmentPasswordRestoreBinding::class.java, CreateMethod.BIND
    )

    private val progressDialog by lazy { ProgressDialogHelper(requireActivity()) }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open keyboard when the screen's view is torn down, so it does not stay up
        // over the next screen.
        requireActivity().hideKeyboardFromActivity()
    }

    override fun onBindViews() {
        // The flag is inverted before it is passed on: true, meaning remove the navigation,
        // becomes visibility false. Nothing happens when no listener is set.
        viewModel.shouldRemoveBottomNavigation.observe(viewLifecycleOwner) { newValue ->
            listener?.onNavigationVisibilityChanged(!newValue)
        }
        viewModel.passwordRestored.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.password_restore_title)
                    .setMessage(R.string.password_restore_requested)
                    .setPositiveButton(R.string.common_button_positive, null)
                    .setOnDismissListener(RestoreDismissListener(this))
                    .show()
            }
        }
        viewModel.passwordRestoreError.observe(viewLifecycleOwner) { event ->
            // The field shows the latest check, a null one clearing the error.
            binding.inputLayoutEmail.setErrorResource(event.content)
        }
        viewModel.globalErrorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                // The server's code for an e-mail it does not know is told as the app's sentence.
                requireView().showSnackbar(if (message == "not_found") getString(R.string.error_email_not_found) else message)
            }
        }
    }

    override fun onPrepareViews() {
        HostLocator.find(this)?.supportActionBar?.title = getString(R.string.password_restore_title)
        val supportLinkListener = ClickableSpanConfig(
            isUnderlineText = false,
            clickListener = SupportLinkClickListener(this),
        )
        binding.textViewSupport
            .setAnnotatedText(
                id = R.string.password_restore_support,
                clickActions = hashMapOf(0 to supportLinkListener),
            )


        binding.editTextEmail.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    restorePassword()
                    // Returning true marks Done as consumed. Any other action returns false and
                    // keeps its default handling.
                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }

        binding.buttonRestorePassword.setOnClickListener(SafeClickListener(500L) {
            restorePassword()
        })
    }

    private fun restorePassword() {
        val email = binding.editTextEmail.text.toString()
        val errorResId = when {
            email.isEmpty() -> R.string.error_email_length
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.error_email_format
            else -> null
        }
        // Sending null on a valid address clears any earlier field error before the request is
        // made.
        viewModel.emitPasswordRestoreError(errorResId)
        if (errorResId == null) {
            viewModel.restorePassword(email)
        }
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_password_restore,
        screenName = "password_restore",
        showToolbar = true,
    )
}
