/*
 * Runs a camera scanner screen that decodes one barcode, vibrates, and passes the decoded text
 * with the campaign id to the view model. Its results come back through LiveData and are shown as
 * dialogs. onPrepareViews sets up the toolbar, the close, flash and manual-entry buttons, and the
 * decoder formats, then asks for camera permission; decoding starts only once permission is
 * granted. onBindViews observes promo-code results, QR code values and error events, and shows
 * each in a dialog in the child fragment manager. Both dialog listener callbacks, the close button
 * and a denied permission all call promoCodeManager.refresh().
 */
package ru.evsarix.evsarix.ui.profile.scanner

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentScannerBinding
import app.core.BaseScreenFragment
import app.core.CameraPreviewFragment
import app.core.ErrorDismissListener
import app.core.FragmentPagerDelegateContract
import app.core.Permission
import app.core.PermissionViewModel
import app.core.PromoCodeActivationDialog
import app.core.PromoCodeActivationResult
import app.core.QrCodeActivationDialog
import app.core.QrScanEvent
import app.core.SafeClickListener
import app.core.ScannerFragmentArgs
import app.core.ScannerFormats
import app.core.ScannerViewModel
import app.core.findAppCompat
import app.core.getDrawableCompat
import app.core.getVisibleFrameTop
import app.core.isSdkAtLeast
import app.core.setMarginsWithDefaults
import app.core.showToast

/**
 * Screen fragment that also receives callbacks from the QR and promo-code activation dialogs it
 * shows as children.
 */
class ScannerFragment : BaseScreenFragment<ScannerViewModel>(),
    QrCodeActivationDialog.ActivationDialogListener,
    PromoCodeActivationDialog.Listener {

    private val scannerViewModel: ScannerViewModel by viewModel()
    private val permissionViewModel: PermissionViewModel by sharedViewModel()
    /**
     * Injected with this fragment as a parameter; refresh() and scrollToPosition() are the exit
     * paths from this screen.
     */
    private val promoCodeManager: FragmentPagerDelegateContract by inject { parametersOf(this) }
    /**
     * Navigation arguments that supply the campaign id and name and the receiptLifetime used
     * below.
     */
    private val qrViewModel: ScannerFragmentArgs by navArgs()

    /**
     * Hands the scanner view model to the base class, so with(viewModel) in onBindViews works on
     * this same instance.
     */
    override val viewModel: ScannerViewModel get() = scannerViewModel

    override fun onActivationResult(promoCodeActivation: PromoCodeActivationResult) {
        promoCodeManager.refresh()
    }

    private val binding: FragmentScannerBinding by viewBinding(CreateMethod.BIND)

    /**
     * Tracks the flash state only in this fragment; it starts off and is flipped by each flash
     * click.
     */
    private var torchOn = false

    override fun onPause() {
        // Pauses the camera preview while the fragment is not in the foreground; onResume restarts
        // it before super runs.
        binding.barcodeView.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.barcodeView.resume()
        super.onResume()
    }

    override fun onConfirm() {
        promoCodeManager.refresh()
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_scanner,
        screenName = "qr_scanner",
        fullscreen = true,
        statusBarColor = R.color.transparent
    )

    override fun onBindViews(): Unit = with(viewModel) {

        promoCodeActivation.observe(viewLifecycleOwner) { promoCodeActivation ->
            val isSuccess = promoCodeActivation is PromoCodeActivationResult.Success
            // A bonus result is also a Success, so isBonus is checked first: Success with a bonus
            // gives BonusDialog, Success with a null bonus gives SuccessDialog, and anything else
            // gives FailureDialog.
            val isBonus = promoCodeActivation is PromoCodeActivationResult.Success &&
                promoCodeActivation.bonus != null
            val dialog = when {
                isBonus -> PromoCodeActivationDialog.BonusDialog()
                isSuccess -> PromoCodeActivationDialog.SuccessDialog()
                else -> PromoCodeActivationDialog.FailureDialog()
            }

            dialog.arguments = bundleOf("arg:promo_code_activation" to promoCodeActivation)
            dialog.show(childFragmentManager, "PromoCodeDialogFragment")
        }

        // A value of -1 shows the failure dialog; any other value, null included, shows the
        // success dialog.
        qrCodeValue.observe(viewLifecycleOwner) { value ->
            // -1 marks a failed activation
            val dialog: QrCodeActivationDialog = when (value) {
                -1 -> QrCodeActivationDialog.ActivationFailureDialog()
                else -> QrCodeActivationDialog.ActivationSuccessDialog()
            }

            dialog.arguments = bundleOf("arg:qr_code_value" to value)
            dialog.show(childFragmentManager, "QrCodeDialogFragment")

            // The scan event is tracked for every non-null value, including -1.
            value?.let {
                screenTracker.track(
                    QrScanEvent(
                        qrViewModel.campaign.name
                    )
                )
            }
        }

        // getContentIfNotHandled lets each error show only once, even if the observer is attached
        // again.
        errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorMessage ->
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.error_loading_data)
                    .setMessage(errorMessage)
                    .setPositiveButton(R.string.common_button_positive, null)
                    .setOnDismissListener(ErrorDismissListener(this@ScannerFragment))
                    .show()
            }
        }
    }

    override fun onPrepareViews(): Unit = with(binding) {
        requireView().requestApplyInsets()

        // Added without a container view
        val fragment =
            CameraPreviewFragment()
        // Adds the preview fragment with no container id; the commit is asynchronous.
        childFragmentManager.beginTransaction().add(fragment, null).commit()

        (findAppCompat(this@ScannerFragment)?.supportActionBar)?.title =
            getString(R.string.scanner_toolbar_title)

        // Pushes the toolbar below the visible frame top, because the screen is fullscreen with a
        // transparent status bar.
        toolbar.setMarginsWithDefaults(top = requireActivity().getVisibleFrameTop())

        buttonClose.setOnClickListener(SafeClickListener(500L) {
            promoCodeManager.refresh()
        })

        imageViewFlash.setOnClickListener(SafeClickListener(500L) {
            torchOn = !torchOn
            // Swaps the icon first, then switches the torch to the new state.
            binding.imageViewFlash.setImageDrawable(
                if (torchOn) context?.getDrawableCompat(R.drawable.ic_flash_on_black_24dp)
                else context?.getDrawableCompat(R.drawable.ic_flash_off_black_24dp)
            )
            if (torchOn) {
                binding.barcodeView.setTorchOn()
            } else {
                binding.barcodeView.setTorchOff()
            }
        })

        buttonManualEnter.setOnClickListener(SafeClickListener(500L) {
            // Manual entry hands off the campaign id and receiptLifetime rather than staying on
            // this screen.
            promoCodeManager.scrollToPosition(qrViewModel.campaign.id, qrViewModel.receiptLifetime)
        })

        barcodeView.setStatusText(getString(R.string.scanner_viewfinder_text))
        // Limits decoding to the formats listed in ScannerFormats.formats.
        barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(ScannerFormats.formats)

        // The first lambda runs on grant and starts a single decode; the second runs on denial,
        // shows a toast and leaves through refresh().
        permissionViewModel.requestPermissions(arrayOf(Permission.CAMERA), {
            barcodeView.decodeSingle(BarcodeCallback())
        }, {
            context?.apply { showToast("Permissions denied!") }
            promoCodeManager.refresh()
        })
    }

    inner class BarcodeCallback : com.journeyapps.barcodescanner.BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            // Stops the camera right after the first result, so no more frames are decoded while
            // the result is being handled.
            binding.barcodeView.pause()
            // Throws if the device exposes no Vibrator service; a device without vibration
            // hardware just skips the buzz.
            val vibrator = ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
                ?: throw IllegalStateException("System service of type ${Vibrator::class.java} was not found.")
            if (vibrator.hasVibrator()) {
                // API 26 and above takes a 200 ms one-shot VibrationEffect; older versions take
                // the plain duration overload.
                if (isSdkAtLeast(Build.VERSION_CODES.O)) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            200L,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vibrator.vibrate(200L)
                }
            }
            // The text may be null if the result is null; it is passed on unchanged with the
            // campaign id.
            viewModel.scanResult(result?.text, qrViewModel.campaign.id)
        }

        /**
         * Left empty, so candidate points found during scanning are ignored.
         */
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        }
    }
}
