/*
 * Accepts only BrandsCollection items and ignores the other two arguments.
 */
package app.core

import ru.evsarix.evsarix.data.model.ui.home.BrandsCollection

val brandsCollectionPredicate: (Any?, List<Any?>, Int) -> Boolean =
	{ item, _, _ ->
		item is BrandsCollection
	}
