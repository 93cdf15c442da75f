package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.fragment.app.Fragment

class FragmentPresenterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Takes the first injected parameter as the Fragment; a missing or wrong-typed one fails
        // here.
        val (fragment: Fragment) = p2
        return FragmentDelegate(fragment)
    }

    companion object {
        val instance = FragmentPresenterFactory()
    }
}
