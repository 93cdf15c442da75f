/*
 * Supplies the section fragment's header image only while the fragment's lifecycle is at least
 * STARTED. In any earlier or later state it returns null, so callers must handle a missing view.
 */
package app.core

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.Lambda
import ru.evsarix.evsarix.ui.home.section.SectionFragment

internal class ImageViewProvider(val fragment: SectionFragment) : Lambda<ImageView?>(0), () -> ImageView? {
    override fun invoke(): ImageView? {
        return if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.binding.headerImage
        } else null
    }
}
