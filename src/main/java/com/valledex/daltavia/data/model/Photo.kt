/*
 * Holds a photo's path and uri strings, passable as Parcelable or Serializable.
 */
package com.valledex.daltavia.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class Photo(
  var pathPhoto :String,
  var uri: String
) : Serializable, Parcelable
