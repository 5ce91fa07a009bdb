/*
 * Serializable record that pairs an id with a ringtone uri and path.
 */
package com.valledex.daltavia.data.model

import java.io.Serializable

data class ContactRingtone(
    var id: String,
    var uri: String,
    var path: String
) : Serializable
