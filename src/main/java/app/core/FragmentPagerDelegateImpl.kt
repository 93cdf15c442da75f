/*
 * Turns pager calls into navigation: scrollToPosition navigates with a
 * ScannerToQrcodeManualEnterAction taking key first and then position, and refresh navigates up.
 */
package app.core

import androidx.fragment.app.Fragment

class FragmentPagerDelegateImpl : FragmentDelegate, FragmentPagerDelegateContract {
	
	constructor(fragment : Fragment) : super(fragment)
	
	override fun scrollToPosition(position : Int, key : Int) {
		navigate(ScannerToQrcodeManualEnterAction(key, position))
	}
	
	override fun refresh() {
		return navigateUp()
	}
}
