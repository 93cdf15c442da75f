package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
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
        single<CoroutineDispatchers> { DefaultDispatchers }
        single { BooleanStateHolder() }
        single<AppLinkHandler>(definition = ChainFactory)
        factory { (navController: NavController) -> NavCommandRunner(navController) }
        factory { (navController: NavController) -> Navigator(navController) }
        single { AppUpdateManagerFactory.create(androidContext()) }
        factory { UpdateDialogHelper(get()) }
        single { Analytics(AnalyticsTracker(FirebaseAnalytics.getInstance(androidContext())), AnalyticsHolder(Analytics2.create(androidContext()))) }
        single<SplashNavigation> { SplashNavigator() }
        single<Navigation> { MainNavigator() }
        factory<LoginNavigator> { LoginNavigation() }
        factory<RegistrationRouter> { RegistrationNavigation() }
        factory<OnboardingNavigation> { OnboardingNavigator() }
        single<ReviewManager>(definition = PlayCoreProvider.instance)
        factory { params -> ProfileNavigator(params.get()) }
        single { FeatureHelper() }
        single { NetworkClient(get()) }
        single { ProfileMapper(androidContext()) }
        single<ResourceProvider>(definition = HandlerFactory)
        factory<CategoryListener> { (fragment: Fragment) -> CategoriesNavigator(fragment) }
        factory<Releasable> { (fragment: Fragment) -> FragmentReleasable(fragment) }
        factory<OrderHandler>(definition = OrderHandlerDefinition)
        // Where the device is: the fused location of Play services, or nothing where they are missing.
        factory<SessionRepository> {
            if (isGooglePlayServicesAvailable(androidContext())) GoogleFusedLocationClient(androidContext()) else EmptyItemProvider
        }
        single<PlacesHelper>(definition = PlacesHelperFactory)
        single { ServiceDefinition2(this, it) as CartService }
        single { CashbackUtilsProvider(this, it) as GoldStatusUtilsHolder }
        factory<CartNavigation>(definition = emptyViewModelDefinition)
        // Push notifications open MainActivity.
        single<Class<*>>(named("notifications_activity_class_qualifier")) { MainActivity::class.java }
        single<NotificationsHelper>(definition = NotificationsActivityFactory())
        single<PushNotifier> { get<NotificationsHelper>() }
        single<NotificationSender> { get<NotificationsHelper>() }
        // The product page (J17).
        single<ProductHelper>(definition = ProductHelperFactory)
        factory<ProductNavigator> { ProductNavigatorImpl() }
        factory<ProductViewModel.Interactors>(definition = ScreenDependenciesFactory)
    }
}
