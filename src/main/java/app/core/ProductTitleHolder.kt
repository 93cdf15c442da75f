package app.core

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.ParameterizedType

/**
 * Holder of a [ViewBindingModel]'s view: binds the view with the binding class that the model names
 * as its type argument.
 */
class ProductTitleHolder(private val modelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        // The binding class's static bind(View) is called through reflection, and the binding
        // class is looked up again on every bind.
        viewBinding = bindingClass().getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }

    private fun bindingClass(): Class<*> {
        // The walk climbs superclasses so that a subclass of a concrete model, such as one
        // extending PromoGiftModel, still finds the binding type.
        var type: Class<*>? = modelClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == ViewBindingModel::class.java) {
                return superType.actualTypeArguments[0] as Class<*>
            }
            type = type.superclass
        }
        // Reaching the top without a ViewBindingModel<...> superclass ends here with an
        // IllegalStateException.
        error("${modelClass.name} names no view binding")
    }
}
