package app.core

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/**
 * The Facebook side of the analytics: its event logger.
 */
class Analytics2(val logger: AppEventsLogger) {

    companion object {
        /**
         * Builds a new logger for the given context on each call.
         */
        fun create(context: Context) = Analytics2(AppEventsLogger.newLogger(context))
    }
}
