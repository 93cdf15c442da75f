/*
 * A list item that binds a plain View to a divider layout.
 */
package app.core

import android.view.View
import ru.evsarix.evsarix.R

class DividerItem : ItemBinding<View>(R.layout.questionnaire__item_divider)
