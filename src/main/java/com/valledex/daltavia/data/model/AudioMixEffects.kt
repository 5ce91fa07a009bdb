/*
 * Holds one track's mix settings (source title, url and uri, length, size, trim points, volume,
 * fades and delay) so they can be passed between Android components. writeToParcel flattens the
 * fields in a fixed order, and Creator rebuilds an instance by reading them back in exactly that
 * order. The class is also Serializable.
 */
package com.valledex.daltavia.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AudioMixEffects(
    val colorIndex: Int,
    val title: String,
    val url: String,
    val uri: String,
    val duration: Long,
    val size: Long,
    var trimLeft: Long,
    var trimRight: Long,
    var volume: Float,
    var fadeIn: Float,
    var fadeOut: Float,
    var trimmedDuration: Long,
    var delay: Long
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel field by field, because adding
     * or moving one field on only one side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(colorIndex)
        out.writeString(title)
        out.writeString(url)
        out.writeString(uri)
        out.writeLong(duration)
        out.writeLong(size)
        out.writeLong(trimLeft)
        out.writeLong(trimRight)
        out.writeFloat(volume)
        out.writeFloat(fadeIn)
        out.writeFloat(fadeOut)
        out.writeLong(trimmedDuration)
        out.writeLong(delay)
    }

    class Creator : Parcelable.Creator<AudioMixEffects> {
        /**
         * readString()!! throws on a null string, but title, url and uri are non-null, so a parcel
         * this class wrote always gives them back.
         */
        override fun createFromParcel(parcel: Parcel): AudioMixEffects {
            return AudioMixEffects(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<AudioMixEffects?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioMixEffects> = Creator()
    }
}
