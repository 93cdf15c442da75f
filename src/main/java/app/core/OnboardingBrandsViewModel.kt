/*
 * Publishes three brand lists, for groups 0, 1 and 2, as live data filled once at construction.
 * The two buttons become navigation commands posted to the screen. Only logging in marks the
 * onboarding as shown; continuing leaves it unmarked.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The first onboarding screen: three rows of brand logos, each led by one group of brands.
 */
class OnboardingBrandsViewModel(
    dispatchers: CoroutineDispatchers,
    brandGroupProvider: BrandGroupProvider,
    private val navigation: OnboardingNavigation,
    private val setOnboardingShownUseCase: SetOnboardingShownUseCase,
) : BaseViewModel(dispatchers) {

    val firstBrands: LiveData<List<ListItem>> = MutableLiveData(brandGroupProvider.getBrandsByGroup(0))
    val secondBrands: LiveData<List<ListItem>> = MutableLiveData(brandGroupProvider.getBrandsByGroup(1))
    val thirdBrands: LiveData<List<ListItem>> = MutableLiveData(brandGroupProvider.getBrandsByGroup(2))

    fun onContinue() = postCommand(navigation.toNextScreen())

    fun onLogin() {
        setOnboardingShownUseCase.execute()
        postCommand(navigation.toLogin())
    }
}
