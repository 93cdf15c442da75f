package app.core

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SearchSavedState(superState: Parcelable) : View.BaseSavedState(superState) {

    var active: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written after the super state as 1 or 0, so a reader must read it in that order.
        out.writeInt(if (active) 1 else 0)
    }
}
