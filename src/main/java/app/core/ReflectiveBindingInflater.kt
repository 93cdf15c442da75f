/*
 * Inflates a ViewBinding through a reflected static inflate method (null receiver), passing the
 * saveStates flag through unchanged; whatever the call returns is cast unchecked to VB.
 */
package app.core

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup

import java.lang.reflect.Method

@Suppress("UNCHECKED_CAST")
class ReflectiveBindingInflater<VB : ViewBinding>(private val inflateMethod: Method) : BindingInflater<VB>(inflateMethod) {
	override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?, saveStates: Boolean): VB {
		// the binding is inflated without a parent view
		return inflateMethod.invoke(null, layoutInflater, null, saveStates) as VB
	}
}
