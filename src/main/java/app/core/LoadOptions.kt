/*
 * Two singleton load modes; the sealed base lets a when expression over them be exhaustive.
 */
package app.core

sealed class LoadOptions {

    object Primary : LoadOptions()

    object Secondary : LoadOptions()
}
