/*
 * Describes one clip in a merge: fixed source fields plus mutable trim, volume, fade, speed and
 * trimmed-duration settings, parcelable and serializable so it can be passed between components.
 */
package com.valledex.daltavia.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AudioMergeEffects(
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
    var speed: Float,
    var trimmedDuration: Long
): Serializable, Parcelable
