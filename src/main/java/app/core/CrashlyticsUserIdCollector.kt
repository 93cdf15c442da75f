/*
 * Flow collector that sets each emitted Int, as its decimal string, as the Crashlytics user ID.
 */
package app.core

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.FlowCollector

class CrashlyticsUserIdCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Firebase.crashlytics.setUserId(value.toString())
    }

}
