/*
 * Builds property delegates that create a view binding of a given class for an activity or a
 * fragment. Each delegate wraps a binder function that locates a root view and hands it to the
 * ViewBindingFactory obtained for that class. The activity version finds the root by ID in the
 * activity. The dialog version requires a DialogFragment and searches its dialog window's decor
 * view. The method-based version picks inflating or binding through MethodBindingLambda.
 */
package app.core

import androidx.viewbinding.ViewBinding
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun <T : ViewBinding> ComponentActivity.activityViewBinding(viewBindingClass: Class<T>, @IdRes viewBindingRootId: Int): ReceiverProperty<ComponentActivity, T>{
    class ActivityViewBinder : Function1<ComponentActivity, T> {
        override fun invoke(componentActivity: ComponentActivity): T {
            // requireViewById exists only from API 28; older versions use findViewById and throw
            // on a missing view so both paths fail the same way.
            val view: View = if (Build.VERSION.SDK_INT >= 28) {
                componentActivity.requireViewById<View>(viewBindingRootId)
            } else {
                componentActivity.findViewById<View>(viewBindingRootId)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }
            return ViewBindingFactory.get(viewBindingClass).bind(view)
        }
    }
    return ViewBindingProperty(ActivityViewBinder())
}

fun <T : ViewBinding> Fragment.fragmentViewBinding(viewBindingClass: Class<T>, @IdRes viewBindingRootId: Int): ReceiverProperty<Fragment, T> {
    class FragmentDialogViewBinder : Function1<Fragment, T> {
        override fun invoke(fragment: Fragment): T {
            // A fragment that is not a DialogFragment fails here with IllegalArgumentException
            // when the binder runs.
            require(fragment is DialogFragment)
            val viewBindingFactory = ViewBindingFactory.get(viewBindingClass)
            val dialog = fragment.dialog
                ?: throw IllegalStateException("DialogFragment doesn't have dialog. Use viewBinding delegate after onCreateDialog")
            val window = dialog.window ?: error("Fragment's Dialog has no window")
            val root = window.decorView
            // A root ID of 0 binds the decor view itself; any other ID must exist under the decor
            // view or the lookup throws.
            val view = if (viewBindingRootId != 0) {
                ViewCompat.requireViewById<View>(root, viewBindingRootId)
            } else root
            return viewBindingFactory.bind(view)
        }
    }
    return fragmentBindingProperty(this, FragmentDialogViewBinder())
}

fun <T : ViewBinding> Fragment.fragmentViewBindingByMethod(viewBindingClass: Class<T>, createMethod: ViewBindingMode): ReceiverProperty<Fragment, T> {
    // INFLATE is passed to MethodBindingLambda as 0 and BIND as 1, and both go through the same
    // fragment property.
    val viewBindingLambda = when (createMethod) {
        ViewBindingMode.INFLATE -> MethodBindingLambda(0, this, viewBindingClass)
        ViewBindingMode.BIND -> MethodBindingLambda(1, this, viewBindingClass)
    }
    return fragmentBindingProperty(this, viewBindingLambda)
}
