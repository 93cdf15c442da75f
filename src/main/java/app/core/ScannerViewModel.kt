package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

/**
 * What the scanner read: a fiscal receipt QR string is registered for the campaign ([qrCodeValue]:
 * the receipt's amount in kopecks, -1 when refused); any other text is taken for a promo code and activated
 * ([promoCodeActivation]). A failed call goes to [errorMessage].
 */
class ScannerViewModel(
    dispatchers: CoroutineDispatchers,
    val repository: ReceiptApi,
    val campaignsRepository: CampaignsRepository
) : BaseViewModel(dispatchers) {

    val promoCodeActivation = MutableLiveData<PromoCodeActivationResult>()

    /**
     * Only an amount or -1 is posted here, never null.
     */
    val qrCodeValue = MutableLiveData<Int?>()

    private val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage

    /**
     * Runs on the main dispatcher. A null or blank scan posts -1 as refused without calling the
     * server.
     */
    fun scanResult(text: String?, campaignId: Int) {
        launch(Dispatchers.Main) {
            when {
                text.isNullOrBlank() -> qrCodeValue.postValue(-1)
                // Only receipt-format text reaches submitReceipt. On success the amount is read
                // from the scanned text itself, not from the response.
                isReceiptQr(text) -> when (val result = callApiResult { repository.submitReceipt(text, campaignId) }) {
                    is ApiResult.Success -> qrCodeValue.postValue(receiptAmount(text))
                    is ApiResult.InvalidInput -> qrCodeValue.postValue(-1)
                    is ApiResult.Error -> mutableErrorMessage.postValue(Event(result.errorMessage))
                }
                else -> when (val result = callApiResult { PromoCodeActivation(this@ScannerViewModel, text.trim()).activate() }) {
                    is ApiResult.Success -> Unit // PromoCodeActivation has published the accepted code
                    is ApiResult.InvalidInput -> promoCodeActivation.postValue(PromoCodeActivationResult.Failure(result.reasons.firstOrNull()?.error))
                    is ApiResult.Error -> mutableErrorMessage.postValue(Event(result.errorMessage))
                }
            }
        }
    }
}
