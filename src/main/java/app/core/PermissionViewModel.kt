package app.core

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Runtime permissions for the screens of the main activity, which shares this model with them:
 * [onGranted] runs when every permission is granted (at once when they already are), [onDenied]
 * otherwise. The activity asks the system for the [requests] and hands the answer to [onResult].
 */
class PermissionViewModel(private val context: Context) : ViewModel() {

    private val mutableRequests = MutableLiveData<Event<Array<String>>>()
    val requests: LiveData<Event<Array<String>>> = mutableRequests

    private var pending: kotlin.Pair<() -> Unit, () -> Unit>? = null

    fun requestPermissions(permissions: Array<Permission>, onGranted: () -> Unit, onDenied: () -> Unit) {
        val names = permissions.map { it.value }.toTypedArray()
        if (names.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        // Only one request is kept: a new request replaces the callbacks of the previous one,
        // which then never run.
        pending = onGranted to onDenied
        mutableRequests.value = Event(names)
    }

    fun onResult(result: Map<String, Boolean>) {
        // An answer with nothing pending is ignored, and so is a second answer to the same
        // request.
        val (onGranted, onDenied) = pending ?: return
        pending = null
        // An empty result, as from an interrupted request, counts as denied.
        if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
    }
}
