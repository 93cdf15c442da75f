/*
 * Koin factory that builds a ProfileMapper from the Android context registered with Koin and
 * ignores the scope's parameters.
 */
package app.core

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ScopedDependencyDefinition : Function2<Scope, ParametersHolder, ProfileMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileMapper {
    return ProfileMapper(scope.androidContext())
  }
}
