/*
 * Holds one video entry whose count defaults to null; as Parcelable or Serializable it can be
 * passed in bundles.
 */
package com.valledex.daltavia.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ItemVideo(
  val id: Long = 0,
  var title: String,
  var url: String,
  var uri: String,
  var duration: Long,
  var size: Long,
  var count: Int? = null,
  var isDisable: Boolean = false
) : Serializable, Parcelable
