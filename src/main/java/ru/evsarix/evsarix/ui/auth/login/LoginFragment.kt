/*
 * Runs the login screen: it checks e-mail and password input and starts VK or Facebook sign-in,
 * and every credential it gets is passed to LoginViewModel.makeAuthRequest. onBindViews turns the
 * view model's loading state and one-shot LoginCommand events into a loader, snackbars, field
 * errors, keyboard hiding or a VK error dialog. VK access data arrives through a view model shared
 * with the hosting activity. Facebook results come back through onActivityResult into a
 * CallbackManager that onCreate registers, and a Facebook token handed to onFacebookToken starts
 * the same request path.
 */
package ru.evsarix.evsarix.ui.auth.login

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import java.util.Locale
import android.view.inputmethod.EditorInfo
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.vk.api.sdk.VK
import app.core.AuthMethod
import app.core.AuthScopes
import app.core.BaseScreenFragment
import app.core.DialogLoginErrorVkFragment
import app.core.EmailPasswordAuth
import app.core.FacebookAuth
import app.core.FieldErrors
import app.core.LoginCommand
import app.core.LoginView
import app.core.LoginViewModel
import app.core.SafeClickListener
import app.core.VkAccessViewModel
import app.core.VkAuth
import app.core.getToolbarHost
import app.core.hideKeyboardFromActivity
import app.core.setErrorResource
import app.core.showSnackbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentLoginBinding

class LoginFragment : BaseScreenFragment<LoginViewModel>(), LoginView {

    private val loginViewModel by viewModel<LoginViewModel>()
    /**
     * sharedViewModel scopes this view model to the hosting activity, so VK access data posted
     * outside this fragment reaches the observer in onBindViews.
     */
    private val vkAccessViewModel by sharedViewModel<VkAccessViewModel>()

    private val binding by viewBinding(FragmentLoginBinding::class.java, CreateMethod.BIND)
    /**
     * Created with the fragment, so it already exists when onCreate registers it and when
     * onActivityResult forwards results to it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_login,
        screenName = "login",
        showToolbar = true
    )

    override val viewModel: LoginViewModel
        get() = loginViewModel

    fun showLoadingError() {
        requireView().showSnackbar(getString(R.string.error_loading_data))
    }

    override fun onBindViews() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            listener?.onLoaderVisibilityChanged(isLoading)
        }

        // getContentIfNotHandled hands each command over only once, so a new view observing the
        // same LiveData does not replay old snackbars or dialogs.
        viewModel.result.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { command ->
                when (command) {
                    is LoginCommand.ShowError -> {
                        requireView().showSnackbar(getString(command.error))
                    }

                    is LoginCommand.ShowFieldErrors -> {
                        val errors = command.errors
                        binding.apply {
                            // Both layouts are updated on every ShowFieldErrors, so a field that
                            // is now valid gets its null error and an earlier message does not
                            // stay.
                            inputLayoutEmail.setErrorResource(errors.emailError)
                            inputLayoutPassword.setErrorResource(errors.passwordError)
                        }
                    }

                    is LoginCommand.HideKeyboard -> {
                        activity?.hideKeyboardFromActivity()
                    }

                    LoginCommand.ShowVkErrorDialog -> {
                        DialogLoginErrorVkFragment
                            .newInstance()
                            .show(
                                childFragmentManager,
                                "LoginVkErrorDialogFragment"
                            )
                    }
                }
            }
        }

        vkAccessViewModel.access.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { vkData ->
                viewModel.run {
                    // Without an e-mail no request is made; the dialog command is posted through
                    // the view model and comes back through the result observer above.
                    if (vkData.email == null) {
                        postCommand(LoginCommand.ShowVkErrorDialog)
                    } else {
                        makeAuthRequest(AuthMethod.SOCIAL_VK, VkAuth(vkData))
                    }
                }
            }
        }
    }

    override fun onPrepareViews() {
        val toolbarHost = getToolbarHost()
        toolbarHost?.supportActionBar?.title = getString(R.string.login_toolbar_title)

        binding.let { binding ->
            binding.buttonRegister.setOnClickListener(SafeClickListener(500L) {
                activity?.onBackPressed()
            })
            binding.buttonRestorePassword.setOnClickListener(SafeClickListener(500L) {
                viewModel.navigate(viewModel.navigation.toRestorePassword())
            })
            binding.imageViewVk.setOnClickListener(SafeClickListener(500L) {
                VK.login(requireActivity(), AuthScopes.VK)
            })
            binding.imageViewFacebook.setOnClickListener(SafeClickListener(500L) {
                LoginManager.getInstance().logInWithReadPermissions(this, AuthScopes.FACEBOOK)
            })
            binding.buttonLogin.setOnClickListener(SafeClickListener(500L) {
                attemptLogin()
            })

            // Only IME_ACTION_DONE starts a login and returns true; any other action returns
            // false, so the keyboard's default handling still runs.
            binding.editTextPassword.setOnEditorActionListener { _, actionId, _ ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin()
                    handled = true
                }
                handled
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // callbackManager returns true when it consumed the result as a Facebook login; only
        // otherwise does the default handling in super run.
        if (!callbackManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    private fun attemptLogin() {
        viewModel.run {
            // The e-mail is lower-cased with the root locale, independent of the device locale
            val email = binding.editTextEmail.text.toString().lowercase(Locale.ROOT)
            val password = binding.editTextPassword.text.toString()

            var emailError: Int? = null
            var passwordError: Int? = null

            if (email.isEmpty()) emailError = R.string.error_email_length
            else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailError = R.string.error_email_format
            }

            // Length counts characters as typed, with no trimming, so spaces count. "12345" has 5
            // characters and gets the error, while "123456" passes.
            if (password.length < 6) passwordError = R.string.error_password_format

            val fieldErrors = FieldErrors(emailError, passwordError)
            // Posted even when both errors are null, so old field errors are cleared before the
            // request goes out.
            postCommand(LoginCommand.ShowFieldErrors(fieldErrors))
            if (emailError == null && passwordError == null) {
                makeAuthRequest(AuthMethod.EMAIL_PASSWORD, EmailPasswordAuth(email, password))
            }
        }
    }

    override fun onFacebookToken(token: String) {
        viewModel.makeAuthRequest(AuthMethod.SOCIAL_FACEBOOK, FacebookAuth(token))
    }

}
