/*
 * Class annotation, readable at runtime, that carries an integer priority defaulting to 0.
 */
package app.core

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class Priority(val priority: Int = 0)
