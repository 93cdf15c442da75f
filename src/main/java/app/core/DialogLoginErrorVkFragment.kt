/*
 * Shows a login error dialog whose title and text are string resources passed as arguments.
 * newInstance stores both ids in the arguments bundle, defaulting to login_error_vk_title and
 * login_error_vk_description. The lazy loaders read them back the first time setupContent binds
 * the views.
 */
package app.core

import kotlin.lazy
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.DialogLoginErrorVkBinding

class DialogLoginErrorVkFragment : BaseAlertDialogFragment(R.layout.dialog_login_error_vk) {

    private val binding: DialogLoginErrorVkBinding by viewBinding(DialogLoginErrorVkBinding::class.java, R.id.container)

    /**
     * lazy defers the read until the ids are used, and by then newInstance has already attached
     * the arguments.
     */
    private val titleResId: Int by lazy(ArgResIdLoader(ARG_TITLE_RES_ID))
    private val textResId: Int by lazy(ArgResIdLoader(ARG_TEXT_RES_ID))

    override fun setupContent() {
        binding.textViewTitle.setText(titleResId)
        binding.textViewDescription.setText(textResId)
    }

    override fun AlertDialog.Builder.configureBuilder() {
        // A null listener gives a positive button that only dismisses the dialog.
        setPositiveButton(R.string.common_button_positive, null)
    }

    private inner class ArgResIdLoader(private val key: String) : () -> Int {

        override fun invoke(): Int {
            // Bundle.getInt returns 0 for a missing key, while missing arguments throw through the
            // !! assertion.
            return arguments?.getInt(key)!!
        }
    }

    companion object {

        private const val ARG_TITLE_RES_ID = "arg:title_res_id"
        private const val ARG_TEXT_RES_ID = "arg:text_res_id"

        fun newInstance(
                titleResId: Int = R.string.login_error_vk_title,
                textResId: Int = R.string.login_error_vk_description
        ) = DialogLoginErrorVkFragment().apply {
            arguments = bundleOf(
                    ARG_TITLE_RES_ID to titleResId,
                    ARG_TEXT_RES_ID to textResId
            )
        }
    }
}
