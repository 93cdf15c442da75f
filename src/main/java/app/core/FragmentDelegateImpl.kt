/*
 * A fragment delegate whose release step just calls the inherited navigateUp.
 */
package app.core

import androidx.fragment.app.Fragment

class FragmentDelegateImpl : FragmentDelegate, Releasable {
	
	constructor(fragment : Fragment) : super(fragment)
	
	override fun release() {
		navigateUp()
	}
}
