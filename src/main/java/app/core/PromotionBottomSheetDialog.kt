/*
 * Shows one promotion in a bottom sheet whose view model is built with the promotion id taken from
 * the fragment arguments. Four view model LiveData sources (loading, items, conditions state,
 * cancelable) are watched through one keyed observer class. onCreate sends LoadOptions.Primary to
 * the shared ResultViewModel. An Idle result makes the sheet cancelable, sends
 * LoadOptions.Secondary and dismisses it, while an Error is shown as a snackbar on the dialog
 * window.
 */
package app.core

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.ajalt.timberkt.d
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutBottomSheetPromotionBinding
import ru.evsarix.evsarix.ui.cart.promotions.ConditionsState

class PromotionBottomSheetDialog :
    BaseBindingFragment<PromotionViewModel>(R.layout.layout_bottom_sheet_promotion) {

    companion object {
        private const val ARG_PROMOTION_ID = "arg:promotion_id"
    }

    /**
     * The parameters lambda runs only when the view model is first resolved, so promotionIdLazy,
     * declared below, is initialised by then.
     */
    private val viewModelLazy = viewModel<PromotionViewModel> { parametersOf(promotionIdLazy.value) }
    private val sharedViewModelLazy = sharedViewModel<ResultViewModel>()

    private val bindingDelegate = viewBinding<LayoutBottomSheetPromotionBinding>(CreateMethod.BIND)
    private val binding by bindingDelegate

    override val viewModel: PromotionViewModel by viewModelLazy

    /**
     * requireArguments throws when the fragment has no arguments, and Bundle.getInt returns 0 when
     * the key is absent.
     */
    private val promotionIdLazy = lazy { requireArguments().getInt(ARG_PROMOTION_ID) }

    /**
     * Built on first use so the gift selection is bound after the view model exists.
     */
    private val adapterLazy = lazy(::createAdapter)

    internal var promotionButton: Button? = null

    /**
     * Gift taps go to PromoGiftSelectorFunction bound to this view model, and gift rows are diffed
     * by PayloadDiffer using PromoGiftDiffPayload and PromoGiftPredicate.
     */
    private fun createAdapter() =
        DelegationAdapter(
            *arrayOf(
                categoryDelegate(),
                PromotionHeaderDelegate(R.layout.item_bottom_sheet_promotion_header),
                GiftCardDelegate(R.layout.item_promo_condition),
                GiftDelegate(R.layout.item_promo_gift, onGiftSelected = PromoGiftSelectorFunction(viewModel))
            ),
            diffUtilDelegates = listOf(PayloadDiffer(PromoGiftDiffPayload, PromoGiftPredicate()))
        )

    /**
     * Uses the fragment's theme and gives the show listener both the dialog and this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(this, this@PromotionBottomSheetDialog))
        }
    }

    override fun setupViews() {
        binding.recyclerView.adapter = adapterLazy.value
    }

    override fun setupListeners() {
        // Each key passed here must match a branch in PromotionObserver.onChanged, or that
        // source's updates are ignored.
        viewModel.loading.observe(viewLifecycleOwner, PromotionObserver(0, this))

        viewModel.promotionLiveData.observe(viewLifecycleOwner, PromotionObserver(1, this))

        viewModel.conditionsState.observe(viewLifecycleOwner, PromotionObserver(2, this))

        viewModel.isCancelable.observe(viewLifecycleOwner, PromotionObserver(3, this))

        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also {
                when (it) {
                    ResultState.Idle -> {
                        d { "Gift selected" }
                        // Cancelable is set before dismissing, so a sheet locked by the cancelable
                        // source can still close.
                        isCancelable = true
                        sharedViewModelLazy.value.sendResult(LoadOptions.Secondary)
                        dismiss()
                    }
                    is ResultState.Error -> requireDialog().window?.decorView?.showSnackbar(it.error)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the id here resolves the arguments at creation rather than at first view model
        // access.
        d { "Starting PromotionBottomSheetDialog, promotionId = ${promotionIdLazy.value}" }

        // Sent on every onCreate, including when the fragment is recreated.
        sharedViewModelLazy.value.sendResult(LoadOptions.Primary)
    }

    // Handles the observed sources by key: 0 loading, 1 items, 2 conditions state, 3 cancelable.
    inner class PromotionObserver<T>(
        private val key: Int,
        private val it: PromotionBottomSheetDialog
    ): Observer<T> {

        override fun onChanged(t: T) {
            when (key) {
                0 -> {
                    with(it.binding) {
                        // True shows the progress bar and hides the list, and false does the
                        // reverse.
                        progressBar.setVisibilityWithDefaults(t as Boolean)
                        recyclerView.setVisibilityWithDefaults(!(t as Boolean))
                    }
                }
                1 -> {
                    (it.binding.root.parent as? ViewGroup)?.let { parent ->
                        val transition = TransitionSet()
                        transition.apply {
                            setOrdering(TransitionSet.ORDERING_TOGETHER)
                            // The fade-out and bounds change run together over 0–300 ms. The
                            // fade-in starts at 200 ms and ends at 500 ms.
                            addTransition(Fade(Visibility.MODE_OUT).apply { setDuration(300) })
                            addTransition(ChangeBounds().apply { setDuration(300) })
                            addTransition(Fade(Visibility.MODE_IN).apply {
                                setDuration(300)
                                setStartDelay(200)
                            })

                            // Begun before the items are replaced, so the resulting layout change
                            // is the one animated.
                            TransitionManager.beginDelayedTransition(parent, this)
                        }
                    }
                    adapterLazy.value.items = (t as List<ListItem>).toMutableList()
                }
                2 -> {
                    val state = t as ConditionsState
                    // The button is enabled only in IdleState. Loading and error states get their
                    // own inactive and disabled labels.
                    val textRes = when (state) {
                        ConditionsState.IdleState -> R.string.promotion_button_select_active
                        ConditionsState.LoadingState -> R.string.promotion_button_select_inactive
                        ConditionsState.ErrorState -> R.string.promotion_button_select_disabled
                    }
                    // promotionButton is never assigned here, so while it is null, conditions
                    // updates change no button.
                    promotionButton?.run {
                        isEnabled = state is ConditionsState.IdleState
                        setText(textRes)
                    }
                }
                3 -> {
                    // Sets the outer dialog fragment's cancelable flag from the observed Boolean.
                    isCancelable = t as Boolean
                }
            }
        }
    }
}
