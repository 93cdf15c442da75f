package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gold status of the signed-in user, read from the cached user.
 */
class CartService(val userRepository: UserRepository) {

    /**
     * Gold status holds while its expiry date (yyyy-MM-dd, local midnight) is not yet past.
     */
    fun hasGoldStatus(): Boolean {
        // No cached user or no expiry date means no gold status.
        val expiresAt = runCatching { userRepository.getCachedUser().goldStatusExpiresAt }.getOrNull()
            ?: return false
        val expirationDate = runCatching {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(expiresAt)
        }.getOrNull() ?: return false
        // An expiry date of today still counts as valid.
        return !expirationDate.before(startOfToday())
    }

    private fun startOfToday(): Date {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Formatting and then parsing drops the time of day, which leaves today's local midnight.
        return format.parse(format.format(Date()))!!
    }
}
