/*
 * Pairs an audio name with its URL, and equality compares both.
 */
package com.valledex.daltavia.data.model

data class AudioData(val name: String, val url: String)
