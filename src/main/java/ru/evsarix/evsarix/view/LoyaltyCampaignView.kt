/*
 * Shows a loyalty-card promotion and collects a card number typed through an input mask.
 * setCampaign fills the texts and icon and installs a fresh mask watcher on the number field.
 * getNumber returns what was typed, with the mask's separators removed.
 */
package ru.evsarix.evsarix.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.DoneActionListener
import app.core.layoutInflater
import app.core.loadIcon
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy
import ru.evsarix.evsarix.databinding.ViewLoyaltyCampaignBinding
import ru.evsarix.evsarix.models.promotions.LoyaltyCardPromotionUiModel

class LoyaltyCampaignView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = ViewLoyaltyCampaignBinding.inflate(layoutInflater, this, true)
    private var numberTextWatcher: MaskedTextChangedListener? = null

    init {
        binding.editTextNumber.setOnEditorActionListener(
            DoneActionListener(6, true, binding.editTextNumber, true)
        )
    }

    fun getNumber(): String {
        // Keeps digits only, so "1234-5678-9012-3456" becomes "1234567890123456", and an empty
        // field gives an empty string.
        return binding.editTextNumber.text.toString().filter { it.isDigit() }
    }

    fun setCampaign(promotion: LoyaltyCardPromotionUiModel) {
        binding.imageViewLogo.loadIcon(promotion.iconUrl, placeholder = null)
        binding.textViewName.text = promotion.name
        binding.textViewDescription.text = promotion.description

        // Detaches the watcher from an earlier setCampaign call, so repeated calls do not stack
        // masks on the field.
        binding.editTextNumber.removeTextChangedListener(numberTextWatcher)
        // The mask takes four groups of four digits joined by hyphens.
        numberTextWatcher = MaskedTextChangedListener(
            "[0000]-[0000]-[0000]-[0000]",
            emptyList(),
            emptyList(),
            AffinityCalculationStrategy.WHOLE_STRING,
            false,
            false,
            binding.editTextNumber,
            null,
            null,
        )
        binding.editTextNumber.apply {
            addTextChangedListener(numberTextWatcher)
            // The same listener also handles focus changes and replaces any focus listener the
            // field had.
            onFocusChangeListener = numberTextWatcher
        }
    }
}
