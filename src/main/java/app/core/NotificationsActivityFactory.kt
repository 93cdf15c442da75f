/*
 * Koin factory function that builds a NotificationsHelper from the application context and a Class
 * registered under the notifications_activity_class_qualifier name.
 */
package app.core

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class NotificationsActivityFactory: Function2<Scope, ParametersHolder, NotificationsHelper> {

    override fun invoke(p1: Scope, p2: ParametersHolder): NotificationsHelper {
        val appContext: Context = p1.androidContext()
        val qualifier = named("notifications_activity_class_qualifier")
        // The Class must already be declared in the Koin graph under this qualifier, or get
        // throws.
        val clazz = p1.get(Class::class, qualifier, null) as Class<*>
        return NotificationsHelper(appContext, clazz)
    }
}
