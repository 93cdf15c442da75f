/*
 * Koin factory that returns a new ItemMapper on each call and ignores the scope and parameters.
 */
package app.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ItemFactoryDefinition : Function2<Scope, ParametersHolder, ItemMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ItemMapper {
    return ItemMapper()
  }
}
