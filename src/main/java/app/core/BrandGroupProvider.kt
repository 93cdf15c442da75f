/*
 * Builds a list of brand logo items for a chosen group. The chosen group's items come first, in
 * their fixed order, followed by every item from the other groups in random order.
 */
package app.core

import ru.evsarix.evsarix.R

/**
 * Класс отвечает за предоставление списка брендов по индексу группы.
 */
class BrandGroupProvider(
    private val localRepository: OnboardingLocalRepository
) {
    /**
     * Возвращает список брендов для выбранной группы.
     * Сначала идут бренды выбранной группы, затем остальные в случайном порядке.
     * @param groupIndex Индекс группы (0, 1 или 2)
     */
    fun getBrandsByGroup(groupIndex: Int): List<BrandItem> {
        // Four groups are rebuilt on each call, with every drawable ID wrapped in a BrandItem. The
        // fourth group can only appear in the shuffled tail, because the index check below admits
        // 0 to 2.
        val allGroups = listOf(
            listOf(
                R.drawable.onboarding__brand_lotto,
                R.drawable.onboarding__brand_sabatier,
                R.drawable.onboarding__brand_luminarc,
                R.drawable.onboarding__brand_ducati_corse,
                R.drawable.onboarding__brand_pyrex
            ),
            listOf(
                R.drawable.onboarding__brand_head,
                R.drawable.onboarding__brand_black_decker,
                R.drawable.onboarding__brand_richardson_heffield,
                R.drawable.onboarding__brand_slazenger,
                R.drawable.onboarding__brand_blaupunkt
            ),
            listOf(
                R.drawable.onboarding__brand_herdmar,
                R.drawable.onboarding__brand_swiss_oak,
                R.drawable.onboarding__brand_bialetti,
                R.drawable.onboarding__brand_baldinini,
                R.drawable.onboarding__brand_cafe_cremona
            ),
            listOf(
                R.drawable.onboarding__brand_arcuisine,
                R.drawable.onboarding__brand_corelle,
                R.drawable.onboarding__brand_corning_ware,
                R.drawable.onboarding__brand_fila,
                R.drawable.onboarding__brand_goodyear,
                R.drawable.onboarding__brand_guardini,
                R.drawable.onboarding__brand_panini,
                R.drawable.onboarding__brand_pyroflam,
                R.drawable.onboarding__brand_stanley,
                R.drawable.onboarding__brand_sweet_dreams,
                R.drawable.onboarding__brand_bormioli_roco,
                R.drawable.onboarding__brand_datch,
                R.drawable.onboarding__brand_brabantia
            )
        ).map { list -> list.map { resId -> BrandItem(resId) } }

        // Выбирать можно только одну из первых трёх групп
        require(groupIndex in 0 until 3) { "Invalid group index provided" }
        // An index outside 0..2 never reaches here, since require throws IllegalArgumentException
        // first.
        val selectedGroup = allGroups[groupIndex]
        // selectedGroup holds the same instances found inside allGroups, so the filter drops them
        // even under identity equality. For groupIndex 1, the result is its 5 items followed by
        // the other 23 shuffled, 28 in all.
        return selectedGroup + allGroups.flatten().filter { it !in selectedGroup }.shuffled()
    }

}
