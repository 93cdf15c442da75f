package app.core

/**
 * Делегат свойства, возвращающий значение типа [V] для объекта типа [T].
 *
 * @param T тип, в котором делегируется свойство.
 * @param V тип значения свойства.
 */
public interface PropertyDelegate<in T, V> {

    /**
     * Возвращает значение свойства для данного объекта.
     * @param thisRef объект, в котором делегируется свойство.
     * @param property метаданные для свойства.
     * @return значение свойства.
     */
    public operator fun getValue(thisRef: T, property: PropertyKey<*>): V
}
