/*
 * A folder's id, title and url with its songs, and only songs has no default.
 */
package com.valledex.daltavia.data.model

data class FolderItem(
    val id: Int = 0,
    val title: String = "",
    val url: String = "",
    val songs: List<Item>
)
