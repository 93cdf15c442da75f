/*
 * Carries cashback amounts and gold status between Android components as a Parcelable.
 * writeToParcel and the creator must write and read the same three ints in the same order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class Cashback(
    val itemsCashback: Int,
    val goldBonusCashback: Int,
    val hasGoldStatus: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(itemsCashback)
            writeInt(goldBonusCashback)
            // The Boolean is stored as an int: compareTo(false) gives 1 for true and 0 for false,
            // and reading treats any nonzero value as true.
            writeInt(hasGoldStatus.compareTo(false))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cashback> = CashbackCreator()
    }
}

private class CashbackCreator : Parcelable.Creator<Cashback> {

    override fun createFromParcel(parcel: Parcel): Cashback {
        with(parcel) {
            return Cashback(
                itemsCashback = readInt(),
                goldBonusCashback = readInt(),
                hasGoldStatus = readInt() != 0
            )
        }
    }

    override fun newArray(size: Int): Array<Cashback?> {
        return arrayOfNulls(size)
    }
}
