package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import com.google.android.play.core.review.ReviewManager
import org.koin.dsl.module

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
        factory { (fragment: Fragment) -> CategoryService(fragment) }
        factory<Releasable> { (fragment: Fragment) -> FragmentReleasable(fragment) }
        factory<OrderHandler>(definition = OrderHandlerDefinition)
        factory<ItemsRepository>(definition = ItemsRepositoryFactory)
        factory<SectionRouter>(definition = SectionRouterFactory)
        single<RecyclerView.RecycledViewPool>(definition = RecyclerPoolFactory)
    }
}
