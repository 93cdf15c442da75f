package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evsarix.evsarix.data.model.ui.auth.VkAccessData

/**
 * Реализация [ViewModelBase]
 * имеет задачу предоставить модель [VkAccessData]
 *
 */
class VkAccessViewModel : ViewModel() {

    private val mutableAccess = MutableLiveData<Event<VkAccessData>>()
    /**
     * Exposed read-only; only this class can post values, wrapped in Event so each is handled
     * once.
     */
    val access: LiveData<Event<VkAccessData>>
        get() = mutableAccess

    /**
     * The VK sign-in came back with [data].
     */
    fun update(data: VkAccessData) = mutableAccess.emitSuccess(data)
}
