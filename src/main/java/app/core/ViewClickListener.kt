package app.core

import android.view.View

/**
 * Слушатель события нажатия организованный через [ClickActionHolder]
 *
 */
class ViewClickListener(private val binding: GoldWarningItem) : (View) -> Unit {
    /**
     * Reads clickAction at click time, so a later change to the holder takes effect.
     */
    override fun invoke(view: View) = binding.clickAction.invoke()
}
