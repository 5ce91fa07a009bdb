/*
 * Names a preset with an integer size; Preset() gives an empty name and zero.
 */
package com.valledex.daltavia.data.model

data class Preset(
  val name:String="",
  val size: Int=0
)
