/*
 * Holds one media entry's id, title, url, uri, duration and size, and makes it Parcelable by hand.
 * writeToParcel writes the six fields in declaration order, and the nested Creator reads them back
 * in that same order.
 */
package com.valledex.daltavia.data.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class Item(
    val id: Long = 0,
    var title: String,
    var url: String,
    var uri: String,
    var duration: Long,
    var size: Long
) : Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(url)
        out.writeString(uri)
        out.writeLong(duration)
        out.writeLong(size)
    }

    class Creator : Parcelable.Creator<Item> {
        /**
         * Reads must follow writeToParcel's order exactly, and each !! throws if a string slot
         * holds null.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }

}
