/*
 * Contact list rows are either a Header carrying a letter or a Body holding one contact and its
 * ringtone.
 */
package com.valledex.daltavia.data.model

import java.io.Serializable

sealed class ContactItem: Serializable {
    data class Body(
        var id: Long,
        val name: String,
        val contactDetail: String,
        var ringtone: String,
        var isDefault: Boolean
    ) : ContactItem()

    data class Header(val letter: String) : ContactItem()
}
