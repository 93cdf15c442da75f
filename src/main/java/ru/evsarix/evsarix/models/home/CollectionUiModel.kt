/*
 * Holds one home-screen collection of items with its brand and makes it Parcelable for passing
 * between Android components. writeToParcel writes id, the texts, an item count and each item,
 * then the url, the brand and the isLast flag. createFromParcel reads them back in that order,
 * handing items to ItemUiModel.CREATOR and the brand to Brand.CREATOR.
 */
package ru.evsarix.evsarix.models.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ru.evsarix.evsarix.network.evsarix.model.Brand
import app.core.ItemUiModel
import app.core.ListItem

@Keep
data class CollectionUiModel(
    val id: Int,
    val description: String,
    val name: String,
    val items: List<ItemUiModel>,
    val url: String,
    val brand: Brand,
    var isLast: Boolean = false
) : Parcelable, ListItem {

    override fun getId(): Any = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(description)
        out.writeString(name)
        // Item count followed by the items themselves
        out.writeInt(items.size)
        for (item in items) {
            // Each item writes its own layout, which must agree with what ItemUiModel.CREATOR
            // reads on the other side.
            item.writeToParcel(out, flags)
        }
        out.writeString(url)
        brand.writeToParcel(out, flags)
        // isLast is a var, so this writes whatever value it holds when parcelling happens, as 1 or
        // 0.
        out.writeInt(if (isLast) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionUiModel> = object : Parcelable.Creator<CollectionUiModel> {
            override fun createFromParcel(parcel: Parcel): CollectionUiModel {
                val id = parcel.readInt()
                val description = parcel.readString()
                val name = parcel.readString()
                val itemCount = parcel.readInt()
                val items = ArrayList<ItemUiModel>(itemCount)
                // A count of 0 gives an empty list. Otherwise the count read first both sizes the
                // ArrayList and bounds the loop.
                repeat(itemCount) {
                    items.add(ItemUiModel.CREATOR.createFromParcel(parcel))
                }
                val url = parcel.readString()
                val brand = Brand.CREATOR.createFromParcel(parcel)
                val isLast = parcel.readInt() != 0
                // The three strings were written from non-null values, so a !! here fails with
                // NullPointerException only if the reads are out of step with the writes.
                return CollectionUiModel(id, description!!, name!!, items, url!!, brand, isLast)
            }

            override fun newArray(size: Int): Array<CollectionUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
