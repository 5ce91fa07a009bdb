/*
 * Groups a folder's id, title and url with a read-only list of ItemVideo.
 */
package com.valledex.daltavia.data.model

data class FolderItemVideo(
    val id: Int = 0,
    val title: String = "",
    val url: String = "",
    var songs: List<ItemVideo>
)
