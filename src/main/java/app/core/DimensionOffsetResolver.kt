/*
 * A function object that turns a dimension resource id into pixels using the fragment's resources.
 */
package app.core

import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.feature.onboarding.ui.brands.OnboardingBrandsFragment

class DimensionOffsetResolver(private val fragment: OnboardingBrandsFragment) : Lambda<Int>(1), (Int) -> Int {
    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun invoke(p1: Int): Int {
        return fragment.requireContext().resources.getDimensionPixelOffset(p1)
    }
}
