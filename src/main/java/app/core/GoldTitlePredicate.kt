package app.core

import ru.evsarix.evsarix.data.model.ui.gold.GoldTitle

/**
 * Accepts only GoldTitle items; the list and position are ignored.
 */
val GoldTitlePredicate = { item: Any?, _: List<Any?>, _: Int -> item is GoldTitle }
