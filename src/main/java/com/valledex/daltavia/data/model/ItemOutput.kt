/*
 * Carries an Item's fields plus an isSelect flag and parcels them by hand. writeToParcel and the
 * nested Creator share one fixed field order, and the flag travels as an Int.
 */
package com.valledex.daltavia.data.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ItemOutput(
    var id: Long = 0,
    var title: String,
    var url: String,
    var uri: String,
    var duration: Long,
    var size: Long,
    var isSelect: Boolean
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
        // The flag is written as an Int, so true becomes 1 and false becomes 0.
        out.writeInt(if (isSelect) 1 else 0)
    }

    class Creator : Parcelable.Creator<ItemOutput> {
        override fun createFromParcel(parcel: Parcel): ItemOutput {
            // Fields are read in writeToParcel's order, and the last Int maps back through != 0,
            // so any nonzero value reads as true.
            return ItemOutput(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemOutput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOutput> = Creator()
    }
}
