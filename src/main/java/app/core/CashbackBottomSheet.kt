/*
 * Bottom sheet that shows a cashback breakdown passed in its arguments: the products cashback and,
 * when the user has gold status, the gold bonus cashback under a title that carries a gold status
 * icon. newInstance stores the Cashback under arg:cashback and onViewCreated reads it back, so the
 * sheet has to be created through newInstance.
 */
package app.core

import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.LayoutBottomSheetCashbackBinding

internal class CashbackBottomSheet : BottomSheetDialogFragment() {
  private val binding: LayoutBottomSheetCashbackBinding by viewBinding()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.layout_bottom_sheet_cashback, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Without the argument, onViewCreated returns here and the view stays as inflated, with no
    // text set.
    val cashback = arguments?.getParcelable<Cashback>("arg:cashback") ?: return
    // 20 is the gold bonus percent
    val goldStatusCashbackText = getString(R.string.gold_status_default_text, 20)
    val substring = getString(R.string.gold_status_default_substring)
    val goldStatusText = GoldStatusTextFactory.build(
      requireContext(),
      R.drawable.ic_gold_status_16dp,
      goldStatusCashbackText,
      substring
    )

    with(binding) {
      // The whole gold bonus group is shown or hidden together, depending on hasGoldStatus.
      groupGoldBonus.setVisibilityWithDefaults(cashback.hasGoldStatus)
      textViewCashbackGoldBonusTitle.text = goldStatusText
      // Both amounts are formatted by formatAmount with false and followed by the symbol looked up
      // for Currency.RUB.
      textViewCashbackProducts.text =
        "${formatAmount(cashback.itemsCashback, false)} ${currencySymbols[Currency.RUB]}"
      textViewCashbackGoldBonus.text =
        "${formatAmount(cashback.goldBonusCashback, false)} ${currencySymbols[Currency.RUB]}"
    }
  }

  companion object {
    internal fun newInstance(cashback: Cashback): CashbackBottomSheet = CashbackBottomSheet()
      .apply { arguments = bundleOf("arg:cashback" to cashback) }
  }
}
