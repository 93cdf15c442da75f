package app.core

import org.koin.android.ext.koin.androidContext
import app.core.Scope
import app.core.es3

object ScopedDependencyDefinition : Function2<Scope, es3, ProfileMapper> {
  /**
   * Mapper receives the Android context from the scope; the parameters are unused.
   */
  override fun invoke(scope: Scope, parameters: es3): ProfileMapper {
    return ProfileMapper(scope.androidContext())
  }
}
