/*
 * Drives the onboarding price screen, which has a horizontal product carousel and a seek bar whose
 * value is shown in roubles in a tooltip above the thumb. Carousel changes report the real product
 * index to OnboardingViewModel2. Its LiveData then sets the bar progress, rebinds product details
 * and sends price states that animate the bar's max and progress together. Three animators are
 * kept in fields so each new animation, a touch on the bar or onPause can cancel the running ones
 * first. The tooltip is placed only after layout, deferred through one-shot layout listeners
 * otherwise.
 */
package ru.evsarix.evsarix.feature.onboarding.ui.price

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseScreenFragment
import app.core.Currency
import app.core.MaxAnimationListener
import app.core.OnboardingProceedEvent
import app.core.OnboardingPriceSeekListener
import app.core.OnboardingViewModel2
import com.yarolegovich.discretescrollview.DSVOrientation
import app.core.PriceAnimationListener
import app.core.PriceState
import app.core.ProductBinder
import app.core.ProductDetailsBinder
import app.core.ProductHolderFactory
import app.core.ProductLayout
import app.core.ProductType
import app.core.ProgressAnimationListener
import app.core.SafeClickListener
import app.core.ScaleTransformer
import app.core.SliderState
import app.core.TypedAdapterDelegate
import app.core.appendFormattedNumber
import app.core.cancelAnimator
import app.core.currencySymbols
import app.core.setMarginsWithDefaults
import app.core.statusBarHeight
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import org.koin.android.ext.android.inject
import ru.evsarix.evsarix.R
import app.core.DelegationAdapter
import ru.evsarix.evsarix.feature.onboarding.databinding.OnboardingFragmentPriceBinding

class OnboardingPriceFragment : BaseScreenFragment<OnboardingViewModel2>(),
    DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the repeating overshoot hint started by animateSeekBar; each price state animation and
     * cancelAnimations cancel it.
     */
    private var sliderAnimator: ValueAnimator? = null

    private var priceAnimator: ValueAnimator? = null

    private var maxAnimator: ValueAnimator? = null

    /**
     * Passes force only to the price and max animators; the slider animator is always cancelled
     * without it. onPause passes true and a drag start passes false.
     */
    fun cancelAnimations(force: Boolean) {
        sliderAnimator?.cancelAnimator()

        priceAnimator?.cancelAnimator(force)

        maxAnimator?.cancelAnimator(force)
    }

    val binding: OnboardingFragmentPriceBinding by viewBinding(
        OnboardingFragmentPriceBinding::class.java,
        CreateMethod.BIND
    )

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.onboarding__fragment_price,
        screenName = "onboarding_price",
        statusBarColor = R.color.status_bar_light,
        lightStatusBar = true
    )

    /**
     * Created lazily once per fragment instance, so the products observer only swaps its items.
     */
    private val adapter by lazy {
        DelegationAdapter(
            TypedAdapterDelegate(
                ProductType,
                ProductLayout,
                ProductBinder,
                ProductHolderFactory
            )
        )
    }

    /**
     * Wraps the product adapter so the carousel scrolls endlessly; its positions must go through
     * toRealPosition before they are used as product indexes.
     */
    private val infiniteAdapter by lazy { InfiniteScrollAdapter(adapter) }

    override fun onBindViews() {
        presenter.run {
            products.observe(viewLifecycleOwner) { products ->
                adapter.items = products
            }

            selectedProduct.observe(viewLifecycleOwner) { details ->
                with(binding) {
                    // When the value changes, setting progress also calls onProgressChanged, which
                    // repositions the tooltip and reports the value to the presenter.
                    layoutSeekBar.seekBar.progress = details.progress
                    positionTooltip()
                    ProductDetailsBinder.bind(layoutProduct.layoutDetails, details)
                }
            }

            slider.observe(viewLifecycleOwner) { state ->
                ProductDetailsBinder.bind(binding.layoutProduct.layoutDetails, state)
            }

            // A state is animated only when getContentIfNotHandled yields content; a null result
            // is skipped.
            details.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { priceState ->
                    priceState.animatePriceState()
                }
            }
        }
    }

    private fun PriceState.animatePriceState() {
        when (this) {
            is PriceState.Details -> {
                with(binding.layoutSeekBar.seekBar) {
                    // Progress relative position
                    val currentPositionPanel =
                        progress.coerceAtLeast(1).toFloat() / this@OnboardingPriceFragment.binding.layoutSeekBar.seekBar.max * 100f

                    // Progress and relative position of target details price
                    val detailsProgress =
                        details.progress.coerceAtLeast(1).let { progress -> progress to progress.toFloat() / details.max * 100f }

                    // Both positions are percentages of their max, with progress below 1 counted
                    // as 1. The duration below is 30 ms per percentage point of distance, clamped
                    // to 300..1500 ms. For example, 20% to 60% gives 1200 ms, a 5-point move gives
                    // 300 ms and an 80-point move gives 1500 ms.
                    val targetProgress = detailsProgress.first
                    val targetPositionPanel = detailsProgress.second

                    // Animation duration calculated by distance to move progresses
                    val animationDuration = if (animate) (30.0f * abs(currentPositionPanel - targetPositionPanel)).toLong()
                        .coerceIn(300L, 1500L) else 0L

                    // Delay relative to slider jumping animation
                    val animationDelay = if (animate) 200L else 0L
                    // When animating, max starts 195 ms after the call and progress starts 200 ms
                    // after it; without animation both delays are zero.
                    val animationMaxDelay = if (animate) 195f.roundToLong() else 0L

                    // Price animation
                    sliderAnimator?.cancelAnimator()
                    // Running animators are cancelled before new ones are assigned, so an older
                    // animation stops driving the same seek bar properties, and the overshoot hint
                    // stops too.
                    maxAnimator?.cancelAnimator()
                    priceAnimator?.cancelAnimator()

                    // Animates the bar's max by property name through its setMax setter, towards
                    // the state's max.
                    maxAnimator = ObjectAnimator.ofInt(this, "max", details.max).apply {
                        duration = animationDuration
                        startDelay = animationMaxDelay
                        addListener(MaxAnimationListener(this@with, this@animatePriceState))
                        start()
                    }

                    // Each progress step goes through onProgressChanged, so the tooltip follows
                    // the thumb and the presenter sees intermediate values.
                    priceAnimator = ObjectAnimator.ofInt(this, "progress", targetProgress).apply {
                        duration = animationDuration
                        startDelay = animationDelay
                        addListener(ProgressAnimationListener(this@OnboardingPriceFragment))
                        start()
                    }

                    // Details animation
                    ProductDetailsBinder.bind(
                        this@OnboardingPriceFragment.binding.layoutProduct.layoutDetails,
                        SliderState(
                            details.price,
                            this.progress,
                            details.max
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    override fun onPrepareViews() {
        binding.buttonContinue.setOnClickListener(SafeClickListener(500L) {
            presenter.run {
                screenTracker.track(OnboardingProceedEvent)
                openScreen(navigation.toNextScreen())
            }
        })

        // The fragment itself handles the bar's callbacks: value changes move the tooltip and
        // reach the presenter, and touches cancel the animations.
        binding.layoutSeekBar.seekBar.setOnSeekBarChangeListener(this)

        //Устанавливаем отступы
        binding.textViewTitle.setMarginsWithDefaults(top = requireContext().statusBarHeight())

        //Настраиваем карусель
        val transformOffset = requireContext().resources.getDimensionPixelSize(R.dimen.onboarding__price_product_carousel_translation)
        // The offset is in pixels for ScaleTransformer; the transition time is in milliseconds.
        val transitionDuration = requireContext().resources.getInteger(R.integer.onboarding__price_product_transition_time)

        binding.layoutProduct.recyclerView.apply {
            adapter = infiniteAdapter
            setItemTransformer(ScaleTransformer(transformOffset))
            setItemTransitionTimeMillis(transitionDuration)
            setOrientation(DSVOrientation.HORIZONTAL)
            // Each carousel item change then calls onCurrentItemChanged, which is how product
            // selection reaches the presenter.
            addOnItemChangedListener(this@OnboardingPriceFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        // Positions the tooltip immediately if the seek bar layout is already laid out, otherwise
        // once after its next layout pass.
        val tooltip = binding.layoutSeekBar.root

        if (tooltip.isLaidOut && !tooltip.isLayoutRequested) {
            positionTooltip()
        } else {
            tooltip.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first, so only the first layout change triggers positioning.
                    v.removeOnLayoutChangeListener(this)

                    this@OnboardingPriceFragment.positionTooltip()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()

        // Forced cancellation, so no animator keeps changing the seek bar while the screen is
        // paused.
        cancelAnimations(true)
    }

    private fun positionTooltip() {
        val tooltip = binding.layoutSeekBar.viewTooltip

        // The text is the bar's current progress formatted by appendFormattedNumber, followed by
        // the RUB currency symbol.
        tooltip.setText(buildString {
            appendFormattedNumber(binding.layoutSeekBar.seekBar.progress, false, this, ' ')
            append(currencySymbols[Currency.RUB])
        })

        // Centre the tooltip above the seek bar thumb
        if (tooltip.isLaidOut && !tooltip.isLayoutRequested) {
            // x is the seek bar's start margin plus the thumb centre minus half the tooltip width.
            // For example, a margin of 16, a thumb centre of 200 and a width of 80 give 176, which
            // centres the tooltip over the thumb.
            val seekBar = binding.layoutSeekBar.seekBar
            val halfWidth = tooltip.width / 2
            val thumbCenterX = seekBar.thumb.bounds.centerX()
            val layoutParams = seekBar.layoutParams
            val marginStart = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0
            tooltip.x = (marginStart + thumbCenterX - halfWidth).toFloat()
        } else {
            // Before layout the width is unknown, so the same calculation runs once on the next
            // layout change, using that view's width.
            tooltip.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    val seekBar = this@OnboardingPriceFragment.binding.layoutSeekBar.seekBar
                    val halfWidth = v.width / 2
                    val thumbCenterX = seekBar.thumb.bounds.centerX()
                    val layoutParams = seekBar.layoutParams
                    val marginStart = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0
                    v.x = (marginStart + thumbCenterX - halfWidth).toFloat()
                }
            })
        }
    }

    override fun onCurrentItemChanged(
        viewHolder: RecyclerView.ViewHolder?,
        adapterPosition: Int
    ) {
        // Converts the endless carousel position into the product index the presenter works with.
        val realPosition = infiniteAdapter.toRealPosition(adapterPosition)
        presenter.productSelected(realPosition)
    }

    companion object {
        /**
         * Hints that the bar can move: after 3.5 s it eases progress up by 15% and back, for
         * example 40 to 46. repeatCount 3 with REVERSE gives four 1250 ms passes (up, down, up,
         * down) that end at the start value. A progress of 0 gives an end of 0, so nothing moves.
         */
        fun animateSeekBar(fragment: OnboardingPriceFragment) {
            val seekBar = fragment.binding.layoutSeekBar.seekBar
            val startValue = seekBar.progress
            val endValue = (startValue * 1.15F).roundToInt()

            fragment.sliderAnimator?.cancelAnimator()

            fragment.sliderAnimator = ValueAnimator.ofInt(startValue, endValue).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 1250L
                startDelay = 3500L
                repeatCount = 3
                repeatMode = ValueAnimator.REVERSE

                addUpdateListener(OnboardingPriceSeekListener(fragment))
                addListener(PriceAnimationListener(fragment))
            }.apply { start() }
        }
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Runs for programmatic changes as well as drags, because fromUser is not checked, so
        // animator steps also reach the presenter.
        positionTooltip()
        presenter.seekValueChanged(seekBar.progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Cancels without force, so animators stop writing to the bar while the user drags it.
        cancelAnimations(false)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Tells the presenter when dragging ends, separately from the per-value updates.
        presenter.seekEnded()
    }

    private val presenter: OnboardingViewModel2 by inject()

    override val viewModel: OnboardingViewModel2
        get() = presenter
}
