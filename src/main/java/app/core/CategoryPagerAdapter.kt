/*
 * Builds the home pager's pages. There is one page per title; position 0 is the feed and every
 * other position is a catalogue fragment. Only the visible fragment is resumed.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.evsarix.evsarix.ui.categories.CategoriesFragment

/**
 * The home tabs: the feed first, then the catalogue.
 */
class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: Array<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment =
        if (position == 0) ItemsFragment() else CategoriesFragment()

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
