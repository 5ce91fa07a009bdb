/*
 * Describes one collection entry (id, title, url and duration) plus its favourite, recent and
 * download flags. It is parcelled in a fixed field order, and the booleans travel as ints.
 */
package com.valledex.daltavia.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CollectionDetail(
    var id: Int,
    val title: String,
    var url: String,
    val duration: Long,
    var favorite: Boolean = false,
    var recent: Boolean = false,
    var download: Boolean = false
) : Serializable, Parcelable {

    /** The download flag under the name the favourite list sets. */
    var isDownload: Boolean
        get() = download
        @JvmName("setIsDownload") set(value) { download = value }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(url)
        out.writeLong(duration)
        // Parcel has no plain boolean write here, so true is written as 1 and false as 0.
        out.writeInt(if (favorite) 1 else 0)
        out.writeInt(if (recent) 1 else 0)
        out.writeInt(if (download) 1 else 0)
    }

    class Creator : Parcelable.Creator<CollectionDetail> {
        /**
         * The three flags are read in favorite, recent, download order, and any nonzero int counts
         * as true.
         */
        override fun createFromParcel(parcel: Parcel): CollectionDetail {
            return CollectionDetail(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CollectionDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionDetail> = Creator()
    }
}
