package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The manual receipt form of campaign [campaignId]: the picked date and time, and the answers to
 * its submissions.
 */
class QrCodeManualEnterViewModel(
    dispatchers: CoroutineDispatchers,
    val campaignId: Int,
    val repository: ReceiptApi
) : BaseViewModel(dispatchers) {

    /**
     * Null until the user picks a date; time stays null until a time is picked.
     */
    var date: Date? = null

    /** Hours and minutes, two digits each. */
    var time: kotlin.Pair<String, String>? = null

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val mutableResult = MutableLiveData<Event<ManualEnterResult>>()
    val result: LiveData<Event<ManualEnterResult>> = mutableResult
}

/**
 * Registers the receipt [qr] (its fiscal QR string) for the form's campaign: its amount in kopecks when
 * registered, -1 when the server refused it; a failed call shows the error dialog.
 */
suspend fun QrCodeManualEnterViewModel.submitReceipt(qr: String) {
    mutableLoading.postValue(true)
    // Success reports the amount parsed from the QR string, InvalidInput reports -1, and Error
    // goes to the error handling.
    when (val response = callApiResult { repository.submitReceipt(qr, campaignId) }) {
        is ApiResult.Success -> mutableResult.postValue(Event(ManualEnterResult.Activation(receiptAmount(qr))))
        is ApiResult.InvalidInput -> mutableResult.postValue(Event(ManualEnterResult.Activation(-1)))
        is ApiResult.Error -> ActivateReceiptSuspendLambda(this)(response.exception, response.errorMessage)
    }
    // Runs after every outcome, on the main thread.
    withContext(Dispatchers.Main) { QrCodeManualActivateReceipt(this@submitReceipt)() }
}
