/*
 * Lets the user type receipt details by hand, checks them, builds a fiscal receipt QR string from
 * them and passes it to the view model for submission. Clicking Send reads the text fields plus
 * the date and time held by the view model, emits a ValidationErrors result, and formats and
 * submits the string only when no field is missing. Snackbars, error dialogs, activation dialogs
 * and field errors all arrive through the view model's result stream and are handled in
 * onBindViews. The inputLayouts list is set in onPrepareViews, so it must be filled before any
 * ValidationErrors result is processed.
 */
package ru.evsarix.evsarix.ui.profile.qrcode_manual

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import app.core.BaseScreenFragment
import app.core.DateFieldClickListener
import app.core.DecimalDigitsLimitWatcher
import app.core.InputField
import app.core.ForegroundFactory
import app.core.ManualEnterLifecycleCallbacks
import app.core.ManualEnterResult
import app.core.QrCodeActivationDialog
import app.core.QrCodeManualEnterArgs
import app.core.QrCodeManualEnterViewModel
import app.core.QrCodeRouter
import app.core.SafeClickListener
import app.core.SpacingDefaults
import app.core.getAppCompatActivity
import app.core.hideKeyboard
import app.core.isAtLeastMarshmallow
import app.core.emitSuccess
import app.core.makeReadOnly
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import app.core.submitReceipt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.receipts.QrReceiptUiModel
import ru.evsarix.evsarix.databinding.FragmentQrCodeManualEnterBinding
import ru.evsarix.evsarix.databinding.FragmentQrCodeManualEnterContentBinding
import java.text.SimpleDateFormat
import java.util.Locale

class QrCodeManualEnterFragment
    : BaseScreenFragment<QrCodeManualEnterViewModel>(),
    QrCodeActivationDialog.ActivationDialogListener {

    // The view model is created with args.source as its Koin parameter, so the navigation
    // arguments must be readable when viewModel is first accessed.
    override val viewModel: QrCodeManualEnterViewModel by viewModel { parametersOf(args.source) }
    private val binding: FragmentQrCodeManualEnterBinding by viewBinding(CreateMethod.BIND)

    // The router receives this fragment as its Koin parameter.
    private val router: QrCodeRouter by inject { parametersOf(this) }
    private val args by navArgs<QrCodeManualEnterArgs>()

    // Holds the date, amount, fiscal drive, document and sign layouts; it is the full set that the
    // ValidationErrors handler sets or clears.
    private lateinit var inputLayouts: List<TextInputLayout>

    // This is registered on childFragmentManager in onCreate and unregistered in onDestroy.
    // Passing false means it sees only direct child fragments, such as the activation dialogs
    // shown below.
    private val lifecycleCallbacks = ManualEnterLifecycleCallbacks()

    // This reads through binding on every access, so it is only valid while the view binding is
    // available.
    internal val contentBinding: FragmentQrCodeManualEnterContentBinding
        get() = binding.layoutContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
    }

    // QrCodeActivationDialog.ActivationDialogListener

    override fun onConfirm() {
        // The keyboard is hidden before navigating back so it does not stay open over the previous
        // screen.
        requireActivity().hideKeyboard()
        router.navigateBack()
    }

    // BaseScreenFragment
    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_qr_code_manual_enter,
        screenName = "qr_code_manual_enter"
    )

    override fun onBindViews() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.setVisibilityWithDefaults(
                loading
            )
        }

        // The let block runs only when getContentIfNotHandled returns non-null content.
        viewModel.result.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is ManualEnterResult.Snackbar -> {
                        requireView().showSnackbar(result.text)
                    }
                    is ManualEnterResult.ErrorDialog -> {
                        val message = result.message
                        AlertDialog.Builder(requireContext())
                            .setMessage(message)
                            .setPositiveButton(R.string.common_button_positive, null)
                            .show()
                    }
                    is ManualEnterResult.Activation -> {
                        val qrCodeValue = result.qrCodeValue
                        // Only -1 selects the failure dialog. Any other value, including 0,
                        // selects the success dialog.
                        val dialog = when (qrCodeValue) {
                            -1 -> {
                                QrCodeActivationDialog.ActivationFailureDialog()
                            }
                            else -> {
                                QrCodeActivationDialog.ActivationSuccessDialog()
                            }
                        }
                        // Both dialog types receive the value under the same key.
                        dialog.arguments = bundleOf(
                            "arg:qr_code_value" to qrCodeValue
                        )
                        dialog.show(childFragmentManager, "QrCodeDialogFragment")
                    }
                    is ManualEnterResult.ValidationErrors -> {
                        // Each reported field is mapped to its layout. The loop below then sets or
                        // clears the error on every layout, so an empty list clears all five. For
                        // example, [Amount] marks the amount layout and clears the other four.
                        val invalidInputLayouts = result.fields.map { field ->
                            when (field) {
                                InputField.Date -> contentBinding.inputLayoutDate
                                InputField.Amount -> contentBinding.inputLayoutAmount
                                InputField.FiscalDrive -> contentBinding.inputLayoutFiscalDrive
                                InputField.FiscalDocument -> contentBinding.inputLayoutFiscalDocument
                                InputField.FiscalSign -> contentBinding.inputLayoutFiscalSign
                            }
                        }
                        inputLayouts.forEach { inputLayout ->
                            inputLayout.error =
                                if (inputLayout in invalidInputLayouts) getString(R.string.error_empty_field) else null
                        }
                    }
                }
            }
        }
    }

    override fun onPrepareViews() {
        requireView().requestApplyInsets()

        inputLayouts = listOf(
            contentBinding.inputLayoutDate,
            contentBinding.inputLayoutAmount,
            contentBinding.inputLayoutFiscalDrive,
            contentBinding.inputLayoutFiscalDocument,
            contentBinding.inputLayoutFiscalSign
        )

        // When getAppCompatActivity returns null, the toolbar is not installed as the action bar.
        getAppCompatActivity()?.let { activity ->
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        val buttonSend = contentBinding.buttonSend
        buttonSend.setOnClickListener(
            SafeClickListener(500L) {
                // Date and time are not read from the text field; they come from the view model.
                val data = QrReceiptUiModel(
                    amount = contentBinding.editTextAmount.text.toString(),
                    fiscalDrive = contentBinding.editTextFiscalDrive.text.toString(),
                    fiscalDocument = contentBinding.editTextFiscalDocument.text.toString(),
                    fiscalSign = contentBinding.editTextFiscalSign.text.toString()
                ).also { data ->
                    data.date = viewModel.date
                    data.time = viewModel.time
                }
                with(viewModel) {
                    val invalidFields = buildList {
                        // The date counts as missing when either the date or the time is null. The
                        // text fields count as missing when they are empty or contain only
                        // whitespace.
                        if (data.date == null || data.time == null) add(InputField.Date)
                        if (data.amount.isNullOrBlank()) add(InputField.Amount)
                        if (data.fiscalDrive.isNullOrBlank()) add(InputField.FiscalDrive)
                        if (data.fiscalDocument.isNullOrBlank()) add(InputField.FiscalDocument)
                        if (data.fiscalSign.isNullOrBlank()) add(InputField.FiscalSign)
                    }
                    // Validation errors go through the same result stream as server replies, so the
                    // observer in onBindViews stays the only place that sets or clears field errors.
                    mutableResult.emitSuccess(ManualEnterResult.ValidationErrors(invalidFields))
                    // Invalid input still emits the error result above, but nothing is submitted.
                    if (invalidFields.isEmpty()) {
                        data.run {
                            // The date is formatted as year, month and day digits with no
                            // separators, using the default locale.
                            val formattedDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(date!!)
                            // The non-null assertions rely on the check above having confirmed
                            // that date and time are set.
                            val time1 = time!!.first
                            val time2 = time!!.second
                            // Fiscal receipt QR string; seconds are always "00"
                            val qrCodeValue =
                                "t=$formattedDate" +
                                        "T$time1${time2}00" +
                                        "&s=$amount" +
                                        "&fn=$fiscalDrive" +
                                        "&i=$fiscalDocument" +
                                        "&fp=$fiscalSign" +
                                        "&n=1"
                            // The outcome of the submission comes back through the result stream
                            // observed in onBindViews. For example, if the time pair holds "14"
                            // and "05", the string contains "T140500".
                            launch { viewModel.submitReceipt(qrCodeValue) }
                        }
                    }
                }
            }
        )
        contentBinding.editTextDate.run {
            // The date field cannot be typed into; the click listener set below is the only way to
            // change the date.
            makeReadOnly()
            // View.setForeground on general views exists only from API 23, which is why the
            // foreground is applied only on those versions.
            if (isAtLeastMarshmallow()) {
                foreground = ForegroundFactory.createForeground(requireContext(), inset = SpacingDefaults.spacing)
            }
        }
        contentBinding.editTextDate.setOnClickListener(DateFieldClickListener(this))
        contentBinding.editTextAmount.addTextChangedListener(DecimalDigitsLimitWatcher())
    }
}
