package app.core

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.review.ReviewManager
import org.koin.android.ext.koin.androidContext
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every binding here is a single shared instance except NavCommandRunner, which is built fresh on
 * each lookup; the notifications activity class is qualified by name, so lookups must pass the
 * same qualifier.
 */
val module: Module = module {

    single<GoldStatusUtilsHolder>(definition = GoldStatusUtilsHolderFactory)
    single<UserRepository>(definition = UserRepositoryFactory)
    single<ResourceProvider>(definition = HandlerFactory)
    single<ProductHelper>(definition = ProductHelperFactory)
    single<RecyclerView.RecycledViewPool>(definition = RecyclerPoolFactory)
    // A factory binding, so each get returns a new runner and none holds state across callers.
    factory<NavCommandRunner>(definition = NavCommandRunnerFactory)
    factory<OrderHandler>(definition = OrderHandlerDefinition)
    single<Chain>(definition = ChainFactory)
    single<BooleanStateHolder>(definition = BooleanStateHolderFactory)
    single<PlacesHelper>(definition = PlacesHelperFactory)
    single<AppUpdateManager>(definition = AppUpdateManagerFactory)
    single<ReviewManager>(definition = PlayCoreProvider.instance)
    factory<ProfileNavigator> { params -> ProfileNavigator(params.get()) }
    single<FeatureHelper> { FeatureHelper() }
    single<NetworkClient> { NetworkClient(get()) }
    single<ProfileMapper> { ProfileMapper(androidContext()) }
    single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
    single<CoroutineDispatchers>(definition = CoroutineDispatchersFactory)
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
    single<Class<NotificationsActivity>>(
        named("notifications_activity_class_qualifier"),
        definition = ClassQualifierFactory
    )
}
