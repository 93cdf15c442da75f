package ru.evsarix.evsarix.ui.profile.account

import app.core.AccountBalanceViewModel
import app.core.AccountClickAction
import app.core.BackClickListener
import app.core.BaseScreenFragment
import app.core.CategoryHeaderBindingInflater
import app.core.ClickDelegateInitializer
import app.core.Currency
import app.core.DelegationAdapter
import app.core.ExpandButtonBindingInflater
import app.core.ExpandButtonTypeMatcher
import app.core.HeaderBindingInitializer
import app.core.HeaderItemBlock
import app.core.ItemAdapterDelegate
import app.core.ItemClickDelegate
import app.core.ItemInflaterFunction
import app.core.OrderItemFilter
import app.core.TitleFadeListener
import app.core.TransactionBlock
import app.core.TransactionInflater
import app.core.TransactionMatcher
import app.core.currencySymbols
import app.core.formatAmount
import app.core.getAppCompatActivity
import app.core.setVisibilityWithDefaults
import app.core.showSnackbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.databinding.FragmentAccountBinding

class AccountFragment : BaseScreenFragment<AccountBalanceViewModel>() {

    override val viewModel by viewModel<AccountBalanceViewModel>()

    private val binding by viewBinding<FragmentAccountBinding>(CreateMethod.BIND)

    /**
     * Built lazily because the click delegate captures viewModel, which must not be resolved
     * before the fragment is attached.
     */
    private val adapter by lazy {
        DelegationAdapter(
            ItemAdapterDelegate(
                viewBindingInitializer = CategoryHeaderBindingInflater,
                matcher = OrderItemFilter,
                bindInvoker = HeaderBindingInitializer,
                block = HeaderItemBlock
            ),
            ItemAdapterDelegate(
                viewBindingInitializer = ExpandButtonBindingInflater,
                matcher = ExpandButtonTypeMatcher,
                bindInvoker = ItemClickDelegate(AccountClickAction(viewModel)),
                block = ItemInflaterFunction
            ),
            ItemAdapterDelegate(
                viewBindingInitializer = TransactionInflater,
                matcher = TransactionMatcher,
                bindInvoker = ClickDelegateInitializer,
                block = TransactionBlock
            )
        )
    }

    override fun onBindViews() {
        viewModel.transactionItems.observe(viewLifecycleOwner, adapter::setItems)
        // The title shows the formatted balance followed by the rouble symbol; the currency is
        // fixed to RUB whatever the balance holds.
        viewModel.balance.observe(viewLifecycleOwner, { balance ->
            binding.collapsingToolbar.title =
                "${formatAmount(balance, false)} ${currencySymbols[Currency.RUB]}"
        })
        viewModel.loading.observe(viewLifecycleOwner, binding.progressBar::setVisibilityWithDefaults)
        // Each message event is consumed once, so a rotation does not replay the snackbar; the
        // event's own text is ignored and a fixed loading-error string is shown.
        viewModel.message.observe(viewLifecycleOwner, { message ->
            message.getContentIfNotHandled()?.let {
                requireView().showSnackbar(getString(R.string.error_loading_data))
            }
        })
    }

    override fun createConfiguration() = Configuration(
        layoutId = R.layout.fragment_account,
        analyticsGroup = "account"
    )

    override fun onPrepareViews() {
        // Only when hosted by an AppCompatActivity does the toolbar become the action bar;
        // otherwise the navigation listener below still handles back.
        getAppCompatActivity()?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        // Fades the separate title view as the app bar collapses, leaving the collapsing toolbar
        // title to carry the balance.
        binding.appBarAccount.addOnOffsetChangedListener(TitleFadeListener(binding.textViewTitle))
        binding.recyclerView.adapter = adapter
    }
}
