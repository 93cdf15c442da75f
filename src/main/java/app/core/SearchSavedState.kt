/*
 * Carries a view's saved state plus one active flag through a Parcel. The flag is written after
 * the superclass state, and CREATOR rebuilds the object through the private constructor, which
 * reads the values back in the same order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SearchSavedState : View.BaseSavedState {

    var active: Boolean = false

    constructor(superState: Parcelable) : super(superState)

    private constructor(source: Parcel) : super(source) {
        // Any nonzero int reads as true, which matches the 1 or 0 written below.
        active = source.readInt() != 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(if (active) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchSavedState> {
            override fun createFromParcel(source: Parcel) = SearchSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<SearchSavedState>(size)
        }
    }
}
