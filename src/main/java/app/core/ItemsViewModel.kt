/*
 * Builds the home screen's section list. onCreate runs two jobs at once: one loads viewed products
 * into a local buffer, and the other runs a network request built from FetchHomeFunction and
 * NetworkRequestBlock, but only while homeData is null. Once both jobs finish, it reads homeData
 * and assembles banners, sections, a popular collection, an optional viewed collection and brands,
 * then posts the list to sections. If homeData is still null at that point, nothing is posted.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.evsarix.evsarix.R
import ru.evsarix.evsarix.data.model.ui.home.BannersList
import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection
import ru.evsarix.evsarix.data.model.ui.home.HomeCollection

class ItemsViewModel(
    dispatchers: CoroutineDispatchers,
    private val homeRepository: HomeRepository,
    private val getViewedProductsUseCase: GetViewedProductsUseCase,
    val appLinkHandler: AppLinkHandler
) : BaseViewModel(dispatchers) {

    internal val mutableSections = MutableLiveData<List<ListItem>>()
    val sections: LiveData<List<ListItem>> = mutableSections

    internal val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    internal val mutableMessages = MutableLiveData<Event<String?>>()
    val messages: LiveData<Event<String?>> = mutableMessages

    private val viewedProducts = ArrayList<ItemUiModel>()
    internal var homeData: HomeUiModel? = null

    /**
     * A null result from the use case keeps the previous list, and a non-null one replaces it.
     */
    private suspend fun loadViewedProducts() {
        getViewedProductsUseCase().also { result ->
            if (result != null) {
                viewedProducts.clear()
                viewedProducts.addAll(result)
            }
        }
    }

    override fun onCreate() {
        // The block runs on BaseViewModel's default dispatcher, which is why the result is
        // published with postValue rather than setValue.
        launch {
            // If either job throws, the launch is cancelled and no sections are posted.
            awaitAll(
                async { loadViewedProducts() },
                async {
                    // home data is requested only once
                    if (homeData == null) {
                        NetworkRequestBuilder(FetchHomeFunction(homeRepository)).apply(NetworkRequestBlock(this@ItemsViewModel)).execute()
                    }
                }
            )

            // Copied to a local val so the null check smart-casts, since homeData is a mutable
            // var.
            val localHomeData = homeData
            if (localHomeData != null) {
                // A snapshot, so later reloads of viewedProducts can't change the posted list.
                val localViewedProducts = viewedProducts.toList()
                val result = ArrayList<ListItem>()
                // For example, no banners, two sections and no viewed products give four items:
                // two sections, popular and brands.
                if (localHomeData.banners.isNotEmpty()) {
                    result.add(BannersList(localHomeData.banners))
                }
                result.addAll(localHomeData.sections)
                result.add(
                    HomeCollection(
                        1,
                        R.string.home_popular_items_title,
                        localHomeData.popularItems
                    )
                )
                if (localViewedProducts.isNotEmpty()) {
                    result.add(
                        HomeCollection(
                            2,
                            R.string.home_viewed_items_title,
                            localViewedProducts
                        )
                    )
                }
                result.add(
                    BrandsCollection(localHomeData.brands)
                )
                mutableSections.postValue(result)
            }
        }
    }
}
