package app.core

import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptUiModel
import app.core.th

class ReceiptsViewModel(
    dispatchers: CoroutineDispatchers,
    val receiptsRepository: ReceiptApi
) : BaseViewModel(dispatchers) {

    /**
     * Each th field is exposed for the screen to observe; none is set in this class.
     */
    val receiptsList = th<List<ReceiptUiModel>>()
    val isLoading = th<Boolean>()
    val errorMessage = th<Event<String>>()

    override fun onCreate() {
        // Loading starts once, when the model is created.
        launch(block = FetchReceiptsCoroutine(this))
    }

}
