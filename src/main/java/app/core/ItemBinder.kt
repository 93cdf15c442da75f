/*
 * Base binder that binds a model to a holder using typed payloads.
 */
package app.core

abstract class ItemBinder<
        T : ModelBuilderBase<*>,
        U,
        P : Clearable
        > {
    abstract fun bind(model: T, holder: P, payloads: TypeHolder<out U>)
}
