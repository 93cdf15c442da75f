/*
 * Calls a view binding class's static bind(View) through reflection. The method is looked up once,
 * in the constructor, which fails at once if the class lacks it. The null receiver in invoke
 * requires bind to be static.
 */
package app.core

import android.view.View
import java.lang.reflect.Method

class ViewBindingInflater<VB : ViewBindingWrapper>(viewBindingClass: Class<VB>) {

    private val bindMethod: Method = viewBindingClass.getMethod("bind", View::class.java)

    fun bind(view: View): VB {
        @Suppress("UNCHECKED_CAST")
        return bindMethod.invoke(null, view) as VB
    }
}
