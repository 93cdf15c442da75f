package app.core

/**
 * Функция с известной [arity].
 *
 * @param R тип возвращаемого значения.
 */
internal interface ArityFunction<out R> : Outcome<R> {
    /**
     * Арность этой функции, то есть количество аргументов, с которыми она вызывается.
     */
    val arity: Int
}
