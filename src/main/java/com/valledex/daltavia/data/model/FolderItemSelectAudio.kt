/*
 * Groups a folder's id, title and url with a mutable list of ItemSelectAudio entries.
 */
package com.valledex.daltavia.data.model

data class FolderItemSelectAudio(
    val id: Int = 0,
    val title: String = "",
    val url: String = "",
    var songs: MutableList<ItemSelectAudio>
)
