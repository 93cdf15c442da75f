/*
 * Non-cancelable alert dialogs that report the result of a QR code activation. Each has a Continue
 * button that calls onConfirm on the hosting activity or parent fragment. The success variant
 * shows the amount read from the arguments, formatted by formatKopecks; the failure variant shows
 * a fixed message.
 */
package app.core

import kotlin.lazy
import by.kirich1409.viewbindingdelegate.viewBinding
import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.DialogCodeActivationFailureBinding
import ru.evsarix.evsarix.databinding.DialogQrCodeActivationSuccessBinding

abstract class QrCodeActivationDialog(@LayoutRes layoutId: Int) : BaseAlertDialogFragment(layoutId) {

    init {
        // Back press and outside taps do not close the dialog, so the Continue button is the way
        // out.
        isCancelable = false
    }

    protected val qrCodeValue by lazy {
        // The receipt's amount in kopecks; falls back to -1 when there are no arguments or no value.
        arguments?.getInt("arg:qr_code_value", -1) ?: -1
    }

    private lateinit var listener: ActivationDialogListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up once at attach, so the button's lambda later reads an initialized listener.
        listener = requireActivityOrParentFragment()
    }

    override fun AlertDialog.Builder.configureBuilder() {
        setPositiveButton(R.string.common_continue_title) { _, _ -> listener.onConfirm() }
    }

    class ActivationSuccessDialog : QrCodeActivationDialog(R.layout.dialog_qr_code_activation_success) {

        private val binding by viewBinding(DialogQrCodeActivationSuccessBinding::class.java, R.id.container)

        /**
         * If the argument is missing, -1 is what gets formatted.
         */
        override fun setupContent() {
            binding.textViewValue.text = getString(
                R.string.qr_code_activation_success_text,
                qrCodeValue.formatKopecks()
            )
        }
    }

    class ActivationFailureDialog : QrCodeActivationDialog(R.layout.dialog_code_activation_failure) {

        private val binding by viewBinding(DialogCodeActivationFailureBinding::class.java, R.id.container)

        override fun setupContent() {
            binding.textViewMessage.text = getString(
                R.string.qr_code_activation_failure_text
            )
        }
    }

    interface ActivationDialogListener {
        fun onConfirm()
    }
}
