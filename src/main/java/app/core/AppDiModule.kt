package app.core

import com.google.android.play.core.appupdate.AppUpdateManager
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
    single<PlayCoreProvider>(definition = PlayCoreProviderFactory)
    single<CoroutineDispatchers>(definition = CoroutineDispatchersFactory)
    single<Class<NotificationsActivity>>(
        named("notifications_activity_class_qualifier"),
        definition = ClassQualifierFactory
    )
}
