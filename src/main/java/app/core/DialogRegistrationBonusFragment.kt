/*
 * Alert dialog that shows a registration bonus and an optional promo-code value as ruble amounts.
 * create stores both in the arguments bundle, the lazy properties read them back, and setupContent
 * fills the layout.
 */
package app.core

import kotlin.lazy
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.DialogRegistrationBonusBinding

class DialogRegistrationBonusFragment :
    BaseAlertDialogFragment(R.layout.dialog_registration_bonus) {

    companion object {
        fun create(bonus: Int, value: Int?) = DialogRegistrationBonusFragment().apply {
            // A null value is stored as 0, and setupContent then hides the promo-code row.
            arguments = bundleOf("arg:registration_bonus" to bonus, "arg:value" to (value ?: 0))
        }
    }

    private val binding by viewBinding(DialogRegistrationBonusBinding::class.java, R.id.container)

    private val registrationBonus: Int by lazy {
        arguments?.getInt("arg:registration_bonus") ?: 0
    }

    private val promoCodeValue: Int by lazy {
        arguments?.getInt("arg:value") ?: 0
    }

    override fun setupContent() {
        with(binding) {
            // The promo row shows only for positive values, so 0 or a negative amount hides it.
            layoutPromoCodeValue.isVisible = promoCodeValue > 0
            textViewWelcomeScore.text =
                "${formatAmount(registrationBonus, false)} ${currencySymbols[Currency.RUB]}"
            textViewPromoCodeValue.text =
                "${formatAmount(promoCodeValue, false)} ${currencySymbols[Currency.RUB]}"
        }
    }

    override fun AlertDialog.Builder.configureBuilder() {
        // With a null listener the button has no action beyond AlertDialog's default dismissal.
        setPositiveButton(R.string.registration_alert_positive_button, null)
    }
}
