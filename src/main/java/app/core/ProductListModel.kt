package app.core

import android.view.View
import androidx.annotation.LayoutRes

/**
 * An Epoxy model of the product screen's list: one layout, [id] returning the model itself so its
 * setters chain, and equality over [content] (what the row shows; click callbacks are left out) so
 * a changed row is bound again.
 */
@Suppress("UNCHECKED_CAST")
abstract class ProductListModel<M : ProductListModel<M>>(@LayoutRes layoutRes: Int) : ItemBinding<View>(layoutRes) {

    /**
     * Must hold everything bind shows. A field left out is not rebound when it changes.
     */
    protected abstract val content: Any?

    override fun id(key: CharSequence?): M = super.id(key) as M

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): M = super.id(key, *otherKeys) as M

    /**
     * The class check keeps different model types with equal content apart.
     */
    override fun equals(other: Any?): Boolean =
        other is ProductListModel<*> && other.javaClass == javaClass && super.equals(other) && other.content == content

    /**
     * Null content hashes as 0, in line with equals.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + (content?.hashCode() ?: 0)
}
