package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A home section opened on its own: loads it by id and shares it.
 */
class SectionViewModel(
    dispatchers: CoroutineDispatchers,
    private val sectionId: Int,
    private val api: CategoriesApi
) : BaseViewModel(dispatchers) {

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableSection = MutableLiveData<SectionUiModel>()
    val section: LiveData<SectionUiModel> = mutableSection
    /**
     * This is the same LiveData as section, under a second name.
     */
    val currentSection: LiveData<SectionUiModel> = mutableSection

    val shareEvents = MutableLiveData<Event<SectionEvent>>()
    val events: LiveData<Event<SectionEvent>> = shareEvents

    /**
     * Whether the header image was last shown expanded; kept across view recreation.
     */
    var isExpanded = true

    override fun onCreate() {
        // If a section is already held, for example after the view is recreated, no second request
        // is made.
        if (mutableSection.value != null) return
        launch {
            mutableLoading.postValue(true)
            try {
                mutableSection.postValue(toSectionUi(api.getSection(sectionId)))
            } catch (error: Exception) {
                // The error's message, or empty text, goes out as a one-off event.
                shareEvents.emitSuccess(SectionEvent.Message(error.message.orEmpty()))
            }
            // Runs after a success and after a caught error alike.
            mutableLoading.postValue(false)
        }
    }
}
