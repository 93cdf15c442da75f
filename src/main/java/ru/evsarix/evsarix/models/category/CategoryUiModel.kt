/*
 * A category list row that can also travel in a Parcel; its list id is derived from categoryId.
 */
package ru.evsarix.evsarix.models.category

import android.os.Parcel
import android.os.Parcelable
import app.core.ListItem

/**
 * A catalogue category as the list of categories shows it.
 */
data class CategoryUiModel(
    val categoryId: Int,
    val name: String,
    val iconUrl: String?,
    var dividerEnabled: Boolean = true
) : ListItem, Parcelable {

    /**
     * Prefixes categoryId with a fixed tag. For example, categoryId 42 gives the id
     * ITEM_CATEGORY42.
     */
    override fun getId(): Any = ID + categoryId

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel. The flag is written as 1 or 0 and read
     * back as true when nonzero.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(name)
        out.writeString(iconUrl)
        out.writeInt(if (dividerEnabled) 1 else 0)
    }

    companion object {
        private const val ID = "ITEM_CATEGORY"

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryUiModel> = object : Parcelable.Creator<CategoryUiModel> {
            // name is read with !! because it is always written from a non-null String.
            override fun createFromParcel(parcel: Parcel): CategoryUiModel = CategoryUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<CategoryUiModel?> = arrayOfNulls(size)
        }
    }
}
