/*
 * A Koin module mixing factories and singletons. Several factories take injection parameters
 * destructured from the call, such as a `NavController` or a `Fragment`. Callers must pass these,
 * or resolution fails.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import com.google.android.play.core.review.ReviewManager
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.evsarix.evsarix.ui.main.MainActivity

/**
 * Dispatchers, app state, navigation runners, analytics and Play's update manager.
 */
object UtilsModule {
    val module = module {
        // The `NavController` comes from the caller's parameters, so each navigator is tied to the
        // controller it was built with.
        factory { (navController: NavController) -> Navigator(navController) }
        factory { UpdateDialogHelper(get()) }
        single<Analytics>(definition = AnalyticsFactory)
        single<SplashNavigation> { SplashNavigator() }
        single<Navigation> { MainNavigator() }
        // The fragment passed at injection becomes the navigator's fragment.
        factory<CategoryListener> { (fragment: Fragment) -> CategoriesNavigator(fragment) }
        factory { (fragment: Fragment) -> CategoryService(fragment) }
        factory<Releasable> { (fragment: Fragment) -> FragmentReleasable(fragment) }
        // Where the device is: the fused location of Play services, or nothing where they are missing.
        factory<SessionRepository> {
            // Because this is a factory, Play services availability is checked on every request,
            // using the Context registered with Koin.
            if (isGooglePlayServicesAvailable(androidContext())) GoogleFusedLocationClient(androidContext()) else EmptyItemProvider
        }
        // Created once and cast to `CartService`, which fixes the binding type.
        single { ServiceDefinition2(this, it) as CartService }
        factory<CartNavigation>(definition = emptyViewModelDefinition)
        // Push notifications open MainActivity.
        single<PushNotifier> { get<NotificationsHelper>() }
        single<NotificationSender> { get<NotificationsHelper>() }
        // The product page.
        factory<ProductNavigator> { ProductNavigatorImpl() }
    }
}
