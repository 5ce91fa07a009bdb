/*
 * Records one trim job's source and target paths, range, volume, fade lengths, duration and speed,
 * and parcels them by hand. writeToParcel writes all eleven fields in declaration order, and the
 * nested Creator reads them back in the same order, so adding or reordering a field means changing
 * both.
 */
package com.valledex.daltavia.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.appcompat.widget.o_2

import java.io.Serializable

/**
 * quality falls back to o_2.y(2) only when Kotlin callers omit it, because createFromParcel always
 * passes the value read from the parcel.
 */
data class ItemSavedTrim(
    var originPath: String,
    var newPath: String,
    var isTrimSide: Int,
    var quality: Int = o_2.y(2),
    var startPos: Long,
    var endPos: Long,
    var volume: Float,
    var fadeInDur: Float,
    var fadeOutDur: Float,
    var duration: Long,
    var speed: Float
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(originPath)
        out.writeString(newPath)
        out.writeInt(isTrimSide)
        out.writeInt(quality)
        out.writeLong(startPos)
        out.writeLong(endPos)
        out.writeFloat(volume)
        out.writeFloat(fadeInDur)
        out.writeFloat(fadeOutDur)
        out.writeLong(duration)
        out.writeFloat(speed)
    }

    class Creator : Parcelable.Creator<ItemSavedTrim> {
        /**
         * Each read's type must match the write at the same position, and a null string slot makes
         * !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ItemSavedTrim {
            return ItemSavedTrim(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readLong(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ItemSavedTrim?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemSavedTrim> = Creator()
    }
}
