/*
 * Navigation directions for the global section action. They carry a section id and an image flag,
 * hand both to the destination in a Bundle, and compare by value on both fields.
 */
package app.core

import androidx.navigation.NavDirections
import android.os.Bundle
import ru.evsarix.evsarix.R

class ActionGlobalSection(
    val id: Int,
    val withImage: Boolean
) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_section

    /**
     * A new Bundle is built on every call, so changing the returned bundle never alters this
     * object's fields.
     */
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putInt("id", this.id)
        bundle.putBoolean("withImage", this.withImage)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionGlobalSection) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return withImage == other.withImage
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Example: id 5 with an image gives 31 * 5 + 1 = 156, and without one gives 155.
        result = 31 * result + if (withImage) 1 else 0
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append("ActionGlobalSection(")
            .append("id=")
            .append(id)
            .append(", ")
            .append("withImage=")
            .append(withImage)
            .append(')')
            .toString()
    }

}
