/*
 * A search bar with a leading icon that turns into a back button in active mode, plus an input
 * field, a clear button and a progress bar. The shared state is active, loading and the current
 * text watcher. Helper listeners from app.core receive this view and drive it through its public
 * methods. resetSearch detaches the watcher before it empties the field, so that clearing never
 * reaches the watcher, and then attaches a fresh one. Only the active flag is saved and restored
 * with instance state.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.os.Parcelable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import app.core.ClearButtonClickListener
import app.core.DefaultTransition
import app.core.SearchEditorActionListener
import app.core.SearchFocusListener
import app.core.SearchIconClickListener
import app.core.SearchSavedState
import app.core.SearchTextWatcher
import app.core.inputMethodManager
import app.core.layoutInflater
import app.core.show
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutSearchViewBinding

class SearchView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        /**
         * Passing 0 to setBackgroundResource removes the icon's background.
         */
        const val defaultValue = 0
    }

    val binding = LayoutSearchViewBinding.inflate(layoutInflater, this, true)

    /**
     * Kept so that resetSearch can remove exactly this watcher.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Writing this field directly does not update the icon. setSearchMode does both.
     */
    @JvmField
    var active: Boolean = false

    /**
     * Animates the progress bar in or out, leaving the input field out of the transition. The
     * clear button hides while loading.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            val transition = DefaultTransition().apply {
                // keep the input field out of the animation
                excludeTarget(binding.editTextSearch, true)
            }
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
            binding.progressBarSearch.show(value, true)
            updateClearButton()
        }

    @JvmField
    var exitCallback: (() -> Unit)? = null

    @JvmField
    var inputCallback: ((String) -> Unit)? = null

    @JvmField
    var focusListener: ((Boolean) -> Unit)? = null

    init {
        binding.imageViewIcon.setOnClickListener(SearchIconClickListener(this))
        // Must run after setOnClickListener, which makes the icon clickable. This call sets it
        // back to non-clickable in inactive mode.
        setSearchMode(false)
        textWatcher = SearchTextWatcher(this).also { watcher ->
            binding.editTextSearch.addTextChangedListener(watcher)
        }
        binding.editTextSearch.setOnEditorActionListener(SearchEditorActionListener.instance)
        binding.buttonClearInput.setOnClickListener(ClearButtonClickListener(this))
        binding.editTextSearch.onFocusChangeListener = SearchFocusListener(this)
    }

    /**
     * Returns true when back was consumed. For example, with a focused field it clears the search,
     * fires exitCallback and returns true. Otherwise it returns false, so the caller handles back.
     */
    fun handleBack(): Boolean {
        return if (binding.editTextSearch.isFocused || active) {
            resetSearch()
            setSearchMode(false)
            true
        } else false
    }

    fun setSearchMode(isActive: Boolean) {
        active = isActive
        binding.imageViewIcon.run {
            setImageResource(if (isActive) R.drawable.ic_back else R.drawable.ic_search)
            setBackgroundResource(if (isActive) R.drawable.background_round_ripple else defaultValue)
            isClickable = isActive
            isFocusable = isActive
        }
    }

    /**
     * The Editable is cleared while the watcher is still attached, so unlike resetSearch this
     * clear reaches the watcher.
     */
    fun clearInput() {
        binding.editTextSearch.text.clear()
        resetSearch()
    }

    fun resetSearch() {
        binding.editTextSearch.removeTextChangedListener(textWatcher)
        binding.editTextSearch.run {
            setText("")
            // Hides the soft keyboard using the field's window token.
            with(context) { inputMethodManager }.hideSoftInputFromWindow(windowToken, 0)
            clearFocus()
        }
        textWatcher = SearchTextWatcher(this).also { watcher ->
            binding.editTextSearch.addTextChangedListener(watcher)
        }
        setSearchMode(false)
        exitCallback?.invoke()
        updateClearButton()
    }

    /**
     * Visible only when active, not loading and the field holds text.
     */
    fun updateClearButton() =
        binding.buttonClearInput.show(active && !loading && binding.editTextSearch.text.isNotEmpty(), true)

    /**
     * Only the active flag and icon mode are restored here.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SearchSavedState) {
            super.onRestoreInstanceState(state.superState)
            active = state.active
            setSearchMode(active)
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SearchSavedState(super.onSaveInstanceState()!!)
        state.active = active
        return state
    }

    fun setExitCallback(callback: () -> Unit) {
        exitCallback = callback
    }

    fun setFocusListener(listener: (Boolean) -> Unit) {
        focusListener = listener
    }

    fun setInputCallback(callback: (String) -> Unit) {
        inputCallback = callback
    }

}
