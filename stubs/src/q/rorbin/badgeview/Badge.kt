// Stand-in for BadgeView (q.rorbin.badgeview), which no registry here serves.
package q.rorbin.badgeview

import android.view.View

interface Badge {

    /** Shows [text] on the badge; null or empty hides it. */
    fun setBadgeText(text: String?): Badge

    fun getBadgeText(): String?

    /** Hides the badge until a text is set again. */
    fun hide(animate: Boolean)

    fun setBadgeBackgroundColor(color: Int): Badge

    fun setShowShadow(showShadow: Boolean): Badge

    fun stroke(color: Int, width: Float, isDpValue: Boolean): Badge

    /** Moves the badge from the target's top end corner by the offsets (in dp when [isDpValue]). */
    fun setGravityOffset(offsetX: Float, offsetY: Float, isDpValue: Boolean): Badge

    /** Shows the badge over [view]: inside it when it is a ViewGroup, otherwise in a frame put in its place. */
    fun bindTarget(view: View): Badge
}
