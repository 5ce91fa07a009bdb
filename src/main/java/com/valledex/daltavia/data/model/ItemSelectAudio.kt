/*
 * Holds one audio entry with a mutable check flag; as Parcelable or Serializable it can be passed
 * in bundles.
 */
package com.valledex.daltavia.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ItemSelectAudio(
  val id: Long = 0,
  var title: String,
  var url: String,
  var uri: String,
  var duration: Long,
  var size: Long,
  var check: Boolean,
  var isDisable: Boolean = false
) : Serializable, Parcelable
