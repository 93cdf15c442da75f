package app.core

import androidx.lifecycle.LiveData
import ru.evsarix.evsarix.network.evsarix.model.User

/**
 * The values the app keeps on the device between runs: tokens, the signed-in user, flags.
 */
interface ContextRepository {
    var evsarixToken: String?
    var deliveryToken: String?
    var firebaseToken: String?
    var firebaseTokenUnsent: String?
    var user: User?
    var isLoggedIn: Boolean
    var isLoggedInWithSocial: Boolean
    var cartBadgeNumber: Int
    var onboardingShown: Boolean
    /**
     * Milliseconds since the epoch, as ContextService sets it from System.currentTimeMillis.
     */
    var inAppUpdateLastRequestTime: Long
    val cartBadgeNumberLive: LiveData<Int>
    val userLive: LiveData<User?>
    /**
     * The pending order as JSON; ContactData is stored inside it.
     */
    var newOrderJson: String?
    var pickupPointsJson: String?
}
