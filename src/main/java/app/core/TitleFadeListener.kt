/*
 * Fades a TextView as an AppBarLayout collapses. The listener holds the view only through a
 * WeakReference, so it does not keep the view alive.
 */
package app.core

import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

public class TitleFadeListener(textView: TextView) : AppBarLayout.OnOffsetChangedListener {
  public val viewRef: WeakReference<TextView> = WeakReference(textView)

  public override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    // Fully opaque when expanded, transparent when fully collapsed.
    val alpha : Float = appBarLayout.getTotalScrollRange().toFloat() - Math.abs(verticalOffset)
    // Example: with a scroll range of 200 and an offset of -50, alpha = (200 - 50) / 200 = 0.75.
    // Once the view has been collected, updates are silently skipped.
    viewRef.get()?.alpha = alpha / appBarLayout.getTotalScrollRange()
  }
}
