/*
 * Runs the e-mail and password registration screen and starts VK and Facebook sign-in. Input is
 * checked locally in register, which either reports field errors or hands a RegisterContinuation
 * to the view model. Every outcome comes back as a one-shot Event<RegistrationResult> on
 * registrationResult. onRegistrationResult turns it into field errors, snackbars or a dialog.
 * Facebook results reach this fragment through callbackManager, which is registered in onCreate
 * and fed in onActivityResult. VK access arrives through the activity-scoped VkAccessViewModel.
 */
package ru.evsarix.evsarix.ui.auth.registration

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.inputmethod.EditorInfo
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.vk.api.sdk.VK
import app.core.AnalyticsEvent
import app.core.AuthMethod
import app.core.BaseScreenFragment
import app.core.Event
import app.core.FacebookLoginListener
import app.core.FacebookTokenLoginContinuation
import app.core.FormValidation
import app.core.AuthScopes
import app.core.DialogLoginErrorVkFragment
import app.core.RegisterContinuation
import app.core.RegistrationResult
import app.core.RegistrationViewModel
import app.core.SafeClickListener
import app.core.ServerValidationReason
import app.core.SocialAuthLaunch
import app.core.VkAccessViewModel
import app.core.VkAuthContinuation
import app.core.getAppCompatActivity
import app.core.emitSuccess
import app.core.hideKeyboard
import app.core.onFacebookCancel
import app.core.onFacebookError
import app.core.onFacebookSuccess
import app.core.setErrorResource
import app.core.showSnackbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentRegistrationBinding

class RegistrationFragment :
    BaseScreenFragment<RegistrationViewModel>(),
    FacebookLoginListener {

    override val viewModel by viewModel<RegistrationViewModel>()
    private val binding by viewBinding(FragmentRegistrationBinding::class.java, CreateMethod.BIND)
    /**
     * Koin's sharedViewModel scopes this to the host activity, so VK access published at activity
     * level is observed here.
     */
    private val socialAuthViewModel by sharedViewModel<VkAccessViewModel>()

    /**
     * Must be the same instance registered with LoginManager in onCreate and fed in
     * onActivityResult, or Facebook results never reach onSuccess, onError or onCancel.
     */
    private val callbackManager: CallbackManager = CallbackManagerImpl()

    fun showLoadError() = requireView().showSnackbar(getString(R.string.error_loading_data))

    override fun createConfiguration() =
        Configuration(
            layoutId = R.layout.fragment_registration,
            screenName = "registration",
            showToolbar = true
        )

    override fun onBindViews() {
        viewModel.apply {
            bottomNavigationVisible.observe(viewLifecycleOwner) { listener?.onNavigationVisibilityChanged(it) }
            registrationResult.observe(viewLifecycleOwner) { onRegistrationResult(it) }
        }
        // getContentIfNotHandled consumes each access event once, so a recreated view re-observing
        // the LiveData does not start VK authentication a second time.
        socialAuthViewModel.access.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { vkAccess ->
                // Without an e-mail from VK the registration cannot continue
                if (vkAccess.email == null) {
                    // In this case the Success branch of onRegistrationResult shows the
                    // DialogLoginErrorVkFragment dialog instead of launching authentication.
                    viewModel.mutableRegistrationResult.emitSuccess(RegistrationResult.Success)
                } else {
                    viewModel.launch(
                        block = SocialAuthLaunch(
                            viewModel,
                            VkAuthContinuation(viewModel, vkAccess, null),
                            AuthMethod.SOCIAL_VK,
                            null
                        )
                    )
                }
            }
        }
    }

    override fun onPrepareViews() {
        getAppCompatActivity()?.supportActionBar?.title = getString(R.string.registration_toolbar_title)

        binding.apply {
            // The flags overload of Html.fromHtml exists from API 24 (N); older devices fall back
            // to the single-argument form.
            textViewDescription.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(getString(R.string.registration_text), Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(getString(R.string.registration_text))
                }
            // Without LinkMovementMethod the links in the privacy policy text render but do not
            // respond to taps.
            textViewPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

            buttonLogin.setOnClickListener(SafeClickListener(500L) {
                viewModel.apply { navigate(router.getCurrentDestinationId()) }
            })
            buttonRegister.setOnClickListener(SafeClickListener(500L) { register(this@RegistrationFragment) })
            // The keyboard's Done action on the password field submits like the register button;
            // returning true consumes it, while other actions return false and keep default
            // handling.
            editTextPassword.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        register(this@RegistrationFragment)
                        true
                    }
                    else -> false
                }
            }

            imageViewVk.setOnClickListener(SafeClickListener(500L) {
                // The login is started with the activity, and this fragment sees its outcome only
                // through socialAuthViewModel.access.
                VK.login(requireActivity(), AuthScopes.VK)
            })
            imageViewFacebook.setOnClickListener(SafeClickListener(500L) {
                // Passing the fragment makes the Facebook result arrive in this fragment's
                // onActivityResult, where callbackManager consumes it.
                LoginManager.getInstance().logIn(this@RegistrationFragment, AuthScopes.FACEBOOK)
            })
        }
    }

    /**
     * Called with the Facebook access token and runs the same SocialAuthLaunch path as VK, tagged
     * as SOCIAL_FACEBOOK.
     */
    override fun onFacebookTokenReceived(token: String) {
        viewModel.launch(
            block = SocialAuthLaunch(
                viewModel,
                FacebookTokenLoginContinuation(viewModel, token, null),
                AuthMethod.SOCIAL_FACEBOOK,
                null
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // callbackManager returns true only for results it handled; any other request code falls
        // through to the default handling.
        if (!callbackManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCancel() = onFacebookCancel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before any login button can be tapped, so the callback is in
        // place when the Facebook flow returns.
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    override fun onSuccess(result: LoginResult) = onFacebookSuccess(result)

    override fun onError(error: FacebookException) = onFacebookError(error)

    /**
     * Handles each result only once, so the same snackbar or error is not replayed after a
     * configuration change.
     */
    private fun onRegistrationResult(event: Event<RegistrationResult>) {
        event.getContentIfNotHandled()?.run {
            when (this) {
                RegistrationResult.Dismissed -> activity?.hideKeyboard()
                is RegistrationResult.LocalValidationErrors -> with(binding) {
                    inputLayoutEmail.setErrorResource(validation.emailError)
                    inputLayoutPassword.setErrorResource(validation.passwordError)
                }

                is RegistrationResult.RegistrationError -> requireView().showSnackbar(error)
                is RegistrationResult.ServerValidationErrors -> reasons.forEach { reason ->
                    reason as? ServerValidationReason ?: return@forEach
                    when (reason) {
                        is ServerValidationReason.EmailReason -> binding.inputLayoutEmail.error = requireContext().let {
                            // The server code "taken" is replaced by a localized message, and any
                            // other message is shown as the server sent it.
                            if (reason.message == "taken") {
                                it.getString(R.string.error_email_is_taken)
                            } else {
                                reason.message
                            }
                        }
                        is ServerValidationReason.PasswordReason -> binding.inputLayoutPassword.error = requireContext().let {
                            if (reason.message == "taken") {
                                it.getString(R.string.error_email_is_taken)
                            } else {
                                reason.message
                            }
                        }
                        is ServerValidationReason.FieldReason -> Unit
                    }
                }

                RegistrationResult.Success -> DialogLoginErrorVkFragment.newInstance().show(childFragmentManager, "LoginVkErrorDialogFragment")
                is RegistrationResult.SocialAuthenticationError -> requireView().showSnackbar(getString(error))
            }
        }
    }

    companion object {

        @JvmStatic
        fun register(fragment: RegistrationFragment) {
            fragment.run {
                screenTracker.track(AnalyticsEvent.REGISTRATION)

                val email = binding.editTextEmail.text.toString()
                val password = binding.editTextPassword.text.toString()

                // An empty e-mail gets the length error before the format check. A non-empty
                // string is then matched in full against Android's EMAIL_ADDRESS pattern.
                val emailError = when {
                    email.isEmpty() -> R.string.error_email_length
                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.error_email_format
                    else -> null
                }

                val passwordError = when {
                    // Only length is checked, so any password of 6 or more characters passes,
                    // "123456" included.
                    password.length < 6 -> R.string.error_password_format
                    else -> null
                }

                val validation = FormValidation(emailError, passwordError)
                viewModel.mutableRegistrationResult.emitSuccess(RegistrationResult.LocalValidationErrors(validation))

                // Because run is inline, this return leaves register itself. The field errors
                // shown by the emission above stay, and no network request starts.
                if (passwordError != null || emailError != null) return

                // Only valid input reaches here, and the view model's launch runs the registration
                // with the trimmed-free raw text of both fields.
                viewModel.launch(block = RegisterContinuation(viewModel, email, password, null))
            }
        }
    }
}
