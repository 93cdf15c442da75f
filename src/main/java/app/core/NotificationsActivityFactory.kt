package app.core

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import app.core.ks3
import app.core.vp2

class NotificationsActivityFactory: Function2<ks3, ParametersHolder, NotificationsHelper> {

    override fun invoke(p1: ks3, p2: ParametersHolder): NotificationsHelper {
        // The activity class is resolved by the qualifier, not by its type, because a plain Class
        // type cannot tell bindings apart.
        val appContext: Context = vp2.q(p1)
        val qualifier = vp2.J0("notifications_activity_class_qualifier")
        val clazz = p1.a(Class::class, qualifier, null) as Class<*>
        return NotificationsHelper(appContext, clazz)
    }
}
