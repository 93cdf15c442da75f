package app.core

import androidx.fragment.app.Fragment
import app.core.Scope
import app.core.es3

/**
 * Creates the holder from the fragment passed as the first parameter.
 */
object FragmentScopeFactory : (Scope, es3) -> FragmentHolder {
    override fun invoke(scope: Scope, params: es3): FragmentHolder {
        val (fragment: Fragment) = params
        return FragmentHolder(fragment)
    }
}
