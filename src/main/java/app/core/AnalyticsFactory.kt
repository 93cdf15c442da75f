/*
 * Builds the Analytics object for Koin. It turns on collection in the FirebaseAnalytics instance
 * for the app context, wraps that in AnalyticsTracker, and pairs it with a holder around
 * Analytics2.create.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsFactory : Function2<Scope, ParametersHolder, Analytics> {
    override fun invoke(scope: Scope, params: ParametersHolder): Analytics {
        // Collection is switched on here, before the tracker wraps the instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(scope.androidContext()).apply {
            setAnalyticsCollectionEnabled(true)
        }
        val analyticsTracker = AnalyticsTracker(firebaseAnalytics)
        val analyticsHolder = AnalyticsHolder(Analytics2.create(scope.androidContext()))
        return Analytics(analyticsTracker, analyticsHolder)
    }
}
