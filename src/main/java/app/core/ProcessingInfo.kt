package app.core

/**
 * Аннотация со списком строковых меток обработки для класса.
 *
 * @property process Массив строковых меток.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ProcessingInfo(val process: Array<String>)
