/*
 * A message's text and author id, plus a timestamp that defaults to null.
 */
package com.lorvilix.gartatec.models

import com.google.firebase.Timestamp

data class Mensaje(
    val texto: String = "",
    val autorId: String = "",
    val timestamp: Timestamp? = null
)
