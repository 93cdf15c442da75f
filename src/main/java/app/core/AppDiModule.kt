/*
 * Declares the app's Koin module, binding interfaces to the objects or factory functions that
 * build them. Each `single` entry yields one shared instance per Koin container, while each
 * `factory` entry builds a new instance on every request. Several entries take parameters, so
 * callers must pass them with `parametersOf` when they resolve them. The `androidContext()` call
 * means the Android context must be registered when Koin starts, before the update manager is
 * first requested.
 */
package app.core

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.review.ReviewManager
import org.koin.android.ext.koin.androidContext
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val module: Module = module {

    // Passes both the resolving scope and the call's parameters to the provider, then exposes the
    // result only as `GoldStatusUtilsHolder`.
    single { CashbackUtilsProvider(this, it) as GoldStatusUtilsHolder }
    single<UserRepository>(definition = UserRepositoryFactory)
    single<ResourceProvider>(definition = HandlerFactory)
    single<ProductHelper>(definition = ProductHelperFactory)
    single<RecyclerView.RecycledViewPool>(definition = RecyclerPoolFactory)
    // Callers must supply a `NavController` as the first parameter, and each request gets a new
    // runner tied to it.
    factory { (navController: androidx.navigation.NavController) -> NavCommandRunner(navController) }
    factory<OrderHandler>(definition = OrderHandlerDefinition)
    single<AppLinkHandler>(definition = ChainFactory)
    single { BooleanStateHolder() }
    single<PlacesHelper>(definition = PlacesHelperFactory)
    single<AppUpdateManager> { com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(androidContext()) }
    single<ReviewManager>(definition = PlayCoreProvider.instance)
    // The navigator's constructor argument is taken from the caller's parameters, not from the
    // container.
    factory<ProfileNavigator> { params -> ProfileNavigator(params.get()) }
    single<FeatureHelper> { FeatureHelper() }
    single<NetworkClient> { NetworkClient(get()) }
    single<ProfileMapper>(definition = ScopedDependencyDefinition)
    single<AccountRepository>(definition = RepositoryFactory)
    // The same `DefaultDispatchers` object is returned every time, so tests can replace this
    // binding to control threading.
    single<CoroutineDispatchers> { DefaultDispatchers }
    // Sign-in: the log-in screen's navigator and the use cases behind its auth requests.
    factory<LoginNavigator> { LoginNavigation() }
    factory<InitializeUserUseCase>(definition = InitializeUserUseCaseDefinition)
    factory<LoginUseCase>(definition = LoginUseCaseDefinition)
    factory<VkLoginUseCase>(definition = VkLoginUseCaseDefinition)
    factory<FacebookLoginUseCase>(definition = FacebookLoginUseCaseDefinition)
    factory<RegistrationRouter> { RegistrationNavigation() }
    factory<SocialAuthRepository> { SocialAuthRepository(get(), get()) }
    single<HomeRepository>(definition = HomeRepositoryFactory)
    factory<GetViewedProductsUseCase>(definition = GetViewedProductsUseCaseFactory)
    factory<ItemsRepository>(definition = ItemsRepositoryFactory)
    single<GoldRepository>(definition = GoldRepositoryFactory)
    single<BrandsRepository>(definition = BrandsRepositoryFactory)
    factory<AuthService>(definition = SaveProductViewUseCaseFactory)
    factory<SectionRouter>(definition = SectionRouterFactory)
    // Lookups must use this exact qualifier string, because other `Class<*>` bindings would
    // otherwise clash.
    single<Class<*>>(
        named("notifications_activity_class_qualifier"),
    ) { ru.evsarix.evsarix.ui.main.MainActivity::class.java }
}
