package app.core

/**
 * Api-метод, возвращающий [Boolean]
 *
 */
open class BooleanApiMethod(method: String) : ApiMethod<Boolean>(method)
