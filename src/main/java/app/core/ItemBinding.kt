package app.core

import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel

/**
 * An Epoxy model drawn with one layout.
 */
abstract class ItemBinding<T : View>(@LayoutRes private val layoutRes: Int) : EpoxyModel<T>() {
    /**
     * Epoxy inflates this layout for every instance, so subclasses pass it once through the
     * constructor.
     */
    override fun getDefaultLayout(): Int = layoutRes
}
