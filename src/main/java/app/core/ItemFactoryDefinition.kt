package app.core

import app.core.Scope
import app.core.es3

object ItemFactoryDefinition : Function2<Scope, es3, ItemMapper> {
  override fun invoke(scope: Scope, parameters: es3): ItemMapper {
    // A new mapper is created on each resolution; it needs no dependencies.
    return ItemMapper()
  }
}
