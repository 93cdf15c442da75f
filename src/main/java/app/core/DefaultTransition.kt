/*
 * A plain AutoTransition subclass: it fades out, moves and resizes, then fades in.
 */
package app.core

import androidx.transition.AutoTransition

class DefaultTransition : AutoTransition()
