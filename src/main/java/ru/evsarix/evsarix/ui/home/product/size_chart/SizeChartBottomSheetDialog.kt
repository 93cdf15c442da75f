/*
 * Shows a size chart image from the URL passed in the navigation arguments. When loading ends, the
 * progress bar is hidden, and a failed load shows an error toast and closes the sheet.
 */
package ru.evsarix.evsarix.ui.home.product.size_chart

import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutBottomSheetSizeChartBinding
import app.core.BaseBindingFragment
import app.core.BaseViewModel
import app.core.SafeClickListener
import app.core.SizeChartBottomSheetArgs
import app.core.SizeChartViewModel
import app.core.loadImage
import app.core.setVisibilityWithDefaults
import app.core.showToast

class SizeChartBottomSheetDialog : BaseBindingFragment<SizeChartViewModel>(R.layout.layout_bottom_sheet_size_chart) {
    private val binding: LayoutBottomSheetSizeChartBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: SizeChartViewModel by viewModel()

    private val navArgs: SizeChartBottomSheetArgs by navArgs()

    override fun setupViews() {
        // The callback's flag reports whether the image loaded; the progress bar is hidden in both
        // cases.
        binding.imageViewSizeChart.loadImage(navArgs.sizeChartUrl) { result ->
            binding.progressBar.setVisibilityWithDefaults(false)

            if (!result) {
                requireContext().showToast(getString(R.string.product_size_chart_loading_error))
                dismiss()
            }
        }

        // The close icon dismisses the sheet through a SafeClickListener built with 500L.
        binding.imageViewDismiss.setOnClickListener(SafeClickListener(500L) {
            dismiss()
        })
    }

    /**
     * Gives the base class the same Koin-provided SizeChartViewModel as the viewModel property.
     */
    override fun provideViewModel(): BaseViewModel = viewModel

}
