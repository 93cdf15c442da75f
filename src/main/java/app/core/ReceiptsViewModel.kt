package app.core

import ru.evsarix.evsarix.data.model.ui.receipts.ReceiptUiModel
import androidx.lifecycle.MutableLiveData

class ReceiptsViewModel(
    dispatchers: CoroutineDispatchers,
    val receiptsRepository: ReceiptApi
) : BaseViewModel(dispatchers) {

    /**
     * Each MutableLiveData field is exposed for the screen to observe; none is set in this class.
     */
    val receiptsList = MutableLiveData<List<ReceiptUiModel>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<Event<String>>()

    override fun onCreate() {
        // Loading starts once, when the model is created.
        launch(block = FetchReceiptsCoroutine(this))
    }

}
