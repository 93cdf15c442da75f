/*
 * Reads the cached user's gold expiry date and turns it into a header state and a page state.
 * getStatus parses the date, counts the whole days left and picks Active, Expired or NotAssigned,
 * and getGoldState maps that result onto GoldState. A missing user, a missing date or an
 * unparsable date all give NotAssigned.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Gold status of the signed-in user, read from the cached user: active while its expiry date
 * (yyyy-MM-dd) is not yet past.
 */
class GoldStatusProvider(private val userRepository: UserRepository) {

    fun getStatus(): GoldStatusState {
        val expiresAt = runCatching { userRepository.getCachedUser().goldStatusExpiresAt }.getOrNull()
            ?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it) }.getOrNull() }
            ?: return GoldStatusState.NotAssigned
        val shown = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(expiresAt)
        val days = TimeUnit.DAYS.convert(expiresAt.time - Date().time, TimeUnit.MILLISECONDS).toInt()
        // One day is added so the expiry date itself still counts: an expiry parsed to midnight
        // stays Active for the following 24 hours, with days coerced to 0 rather than going
        // negative.
        return if (expiresAt.time + TimeUnit.DAYS.toMillis(1) > Date().time) {
            GoldStatusState.Active(days.coerceAtLeast(0), shown)
        } else {
            GoldStatusState.Expired(shown)
        }
    }

    fun giftsToReceive(): Int = runCatching { userRepository.getCachedUser().giftsToReceiveOrZero }.getOrDefault(0)

    fun getGoldState(): GoldState = when (val status = getStatus()) {
        is GoldStatusState.Active -> GoldState.Level(status)
        is GoldStatusState.Expired -> GoldState.Fallback(status)
        GoldStatusState.NotAssigned -> GoldState.Unknown
    }
}
