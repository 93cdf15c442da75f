/*
 * Backs session and app state with a private SharedPreferences file named after the package, one
 * key per property via delegates: strings, booleans, an int, a long, and a user stored as JSON
 * through Moshi; cart badge and user also get LiveData views over the same keys.
 */
package app.core

import kotlin.lazy
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import ru.evsarix.evsarix.network.evsarix.model.User

class UserPreferences(context: Context) : ContextRepository {

    /**
     * Shared by the user delegate and userLive so both decode user_json with one Moshi instance.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder().build()
    }
    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    override var evsarixToken: String? by stringPreference(preferences, "api_token")
    override var deliveryToken: String? by stringPreference(preferences, "delivery_token")
    override var firebaseToken: String? by stringPreference(preferences, "firebase_token")
    override var firebaseTokenUnsent: String? by stringPreference(preferences, "firebase_token_unsent")
    override var user: User? by PreferenceProperty(preferences, moshi, "user_json", User::class)
    override var isLoggedIn: Boolean by booleanPreference(preferences, "is_logged_in")
    override var isLoggedInWithSocial: Boolean by booleanPreference(preferences, "is_logged_in_with_social")
    /**
     * 0 is passed as the default; cartBadgeNumberLive reads the same cart_badge_number key.
     */
    override var cartBadgeNumber: Int by SharedPreferencesIntDelegate(preferences, "cart_badge_number", 0)
    override var onboardingShown: Boolean by booleanPreference(preferences, "onboarding_shown")
    override var inAppUpdateLastRequestTime: Long by PreferenceLongDelegate(preferences, "in_app_update_last_request_time", 0L)

    /**
     * Lazy, so each LiveData is built on first access and then reused.
     */
    override val cartBadgeNumberLive: LiveData<Int> by lazy {
        preferences.asLiveData("cart_badge_number")
    }

    override val userLive: LiveData<User?> by lazy {
        preferences.asLiveData("user_json", moshi)
    }

    override var newOrderJson: String? by stringPreference(preferences, "new_order_json")
    override var pickupPointsJson: String? by stringPreference(preferences, "pickup_points_json")

}
