/*
 * Item-type check that matches any GoldGifts item; the list and position arguments are ignored.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.gold.GoldGifts

val GoldGiftsPredicate: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is GoldGifts }
