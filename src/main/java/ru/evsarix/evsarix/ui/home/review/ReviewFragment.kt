/*
 * Runs the screen for writing a product review: it shows the item being reviewed, collects pros,
 * cons, review text and a star rating, and passes them to the view model's createReview on a
 * debounced button tap. onPrepareViews wires the inputs from the navigation argument, and
 * onBindViews observes the view model's loading flag and one-shot create results. A success shows
 * a reward snackbar and leaves the screen, a server error shows its message, and a validation
 * error marks each blank field.
 */
package ru.evsarix.evsarix.ui.home.review

import androidx.navigation.fragment.navArgs
import app.core.BaseScreenFragment
import app.core.RatingChangeListener
import app.core.ReviewCreateResult
import app.core.ReviewFragmentArgs
import app.core.ReviewViewModel
import app.core.SafeClickListener
import androidx.appcompat.app.AppCompatActivity
import app.core.hideKeyboard
import app.core.setVisibilityState
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.common.Constants
import ru.evsarix.evsarix.databinding.FragmentReviewBinding

class ReviewFragment :
    BaseScreenFragment<ReviewViewModel>() {

    override val viewModel: ReviewViewModel by inject()
    /**
     * Binds to the view already inflated from the layoutId in createConfiguration rather than
     * inflating a new one.
     */
    val binding: FragmentReviewBinding by viewBinding(CreateMethod.BIND)

    private val args: ReviewFragmentArgs by navArgs()

    override fun onBindViews() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { isLoading: Boolean ->
                binding.apply {
                    // While a request runs, the button is both disabled and hidden and the
                    // progress bar is shown, so a second submission can't start.
                    buttonCreateReview.isEnabled = !isLoading
                    buttonCreateReview.setVisibilityState(!isLoading, true)
                    progressBar.setVisibilityWithDefaults(isLoading)
                }
            }
            createResult.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { handleCreateResult(it) }
            }
        }
    }

    override fun onPrepareViews() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.review_toolbar_title)
        val reviewRequest = args.reviewRequest
        binding.apply {
            layoutReviewProduct.bindItemVariant(reviewRequest)
            viewRatingBar.setOnRatingBarChangeListener(RatingChangeListener)
            // Taps within 500 ms of the previous one are ignored
            buttonCreateReview.setOnClickListener(SafeClickListener(500L) {
                val id = args.reviewRequest.id
                // The rating is passed as the bar's float value. Blank checks happen in the view
                // model, which answers with a ValidationError instead of sending.
                viewModel.createReview(
                    id,
                    editTextPros.text.toString(),
                    editTextCons.text.toString(),
                    editTextReview.text.toString(),
                    viewRatingBar.rating,
                )
            })
        }
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_review,
        screenName = "review_create",
        showToolbar = true,
    )

    private fun handleCreateResult(result: ReviewCreateResult) {
        when (result) {
            ReviewCreateResult.Success -> {
                val message = getString(
                    R.string.review_reward_snackbar_message,
                    Constants.Reviews.REVIEW_REWARD
                )
                Snackbar
                    .make(
                        requireView(),
                        message,
                        Snackbar.LENGTH_LONG
                    )
                    .show()
                // The keyboard is hidden before going back, so it does not stay open over the
                // previous screen.
                activity?.hideKeyboard()
                activity?.onBackPressed()
            }
            is ReviewCreateResult.Error -> requireView().showSnackbar(result.message)
            is ReviewCreateResult.ValidationError -> {
                val error = getString(R.string.error_empty_field)
                binding.apply {
                    // Each field's error is set or cleared on every attempt, so a field fixed
                    // since the last try loses its old error.
                    inputLayoutPros.error = if (result.isProsBlank) error else null
                    inputLayoutCons.error = if (result.isConsBlank) error else null
                    inputLayoutReview.error = if (result.isReviewBlank) error else null
                    // The rating error text is visible only while no rating has been given.
                    textViewReviewRatingError.setVisibilityWithDefaults(result.isRatingMissing)
                }
            }
        }
    }
}
