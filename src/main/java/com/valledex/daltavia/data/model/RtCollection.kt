/*
 * Parcelable album record with a mutable id; tracks has no default, so callers must supply it.
 */
package com.valledex.daltavia.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RtCollection(
  var id: Int = 0,
  val album: String = "",
  val thumb: String = "",
  val tracks: List<CollectionDetail>,
) : Parcelable
