/*
 * Base type for creating a layout binding through reflection from an inflater and a parent.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

abstract class BindingInflater<out VB : LayoutBinding>(inflateViewBinding: Method) {
    /**
     * Declares the reflection exceptions so that Java callers must handle them.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): VB
}
