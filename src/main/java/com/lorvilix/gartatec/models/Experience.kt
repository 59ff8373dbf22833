/*
 * Holds one tour as an immutable record, and every property has a default, so it can be built
 * without arguments. @Parcelize makes it Parcelable, so it can travel in a Bundle or Intent.
 */
package com.lorvilix.gartatec.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Experience(
    val idTour: String = "",
    val nombre: String = "",
    val descripcion: String = "",
    val ubicacion: String = "",
    val precio: Double = 0.0,
    val duracion: String = "",
    val horaInicio: String = "",
    val vendedorId: String = "",
    val nombreVendedor: String = "",
    val imagenes: List<String> = listOf(),
    val cupo: Int = 0
) : Parcelable
