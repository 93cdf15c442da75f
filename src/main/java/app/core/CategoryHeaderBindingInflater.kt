/*
 * Inflates a category header binding with the parent supplying layout params, but without
 * attaching the view to it.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.evsarix.evsarix.common.recycler_view.databinding.ItemCategoryHeaderBinding

val categoryHeaderItemLayoutInflater: (LayoutInflater, ViewGroup) -> ItemCategoryHeaderBinding =
	{ layoutInflater, root ->
		ItemCategoryHeaderBinding.inflate(
			layoutInflater,
			root,
			false
		)
	}
