package app.core

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsFactory : Function2<InjectionScope, InjectionParams, Analytics> {
    override fun invoke(scope: InjectionScope, params: InjectionParams): Analytics {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(scope.appContext()).apply {
            // Collection is switched on explicitly each time this factory runs.
            setAnalyticsCollectionEnabled(true)
        }
        val analyticsTracker = AnalyticsTracker(firebaseAnalytics)
        // The tracker and the logger both take the application context, so neither holds on to an
        // activity.
        val analyticsHolder = AnalyticsHolder(Analytics2.create(scope.appContext()))
        return Analytics(analyticsTracker, analyticsHolder)
    }
}
