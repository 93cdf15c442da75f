package app.core

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Parameters that build a navigator for this fragment. */
fun Fragment.fragmentScopedWithNavigator(): ParametersHolder = parametersOf(this)
