/*
 * Pairs a flag drawable resource id with a language name, key and country.
 */
package com.valledex.daltavia.data.model

import androidx.annotation.DrawableRes

data class Language(
  @DrawableRes
  val flag: Int,
  val name: String,
  val key: String,
  val country: String,
)
