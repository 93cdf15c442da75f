/*
 * Inflates an ItemCampaignBinding from the given inflater, using the parent only for layout
 * parameters and leaving the view unattached.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.evsarix.evsarix.databinding.ItemCampaignBinding

object CampaignItemBindingInflater : Function2<LayoutInflater, ViewGroup, ItemCampaignBinding> {
	override fun invoke(layoutInflater : LayoutInflater, root : ViewGroup) : ItemCampaignBinding {
		return ItemCampaignBinding.inflate(layoutInflater, root, false)
	}
}
