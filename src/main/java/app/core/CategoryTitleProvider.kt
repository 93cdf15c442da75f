/*
 * Function object that reports whether the given categories fragment is active.
 */
package app.core

import ru.evsarix.evsarix.ui.categories.CategoriesFragment

class CategoryTitleProvider(private val fragment: CategoriesFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.isActive
    }
}
