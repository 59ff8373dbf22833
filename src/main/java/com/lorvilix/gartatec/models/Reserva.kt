package com.lorvilix.gartatec.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Representa una reserva de un tour por parte de un turista.

@Parcelize
data class Reserva(
    val idTour: String = "",
    val nombreTour: String = "",
    val fecha: String = "",        // Fecha/hora en que arranca el tour
    val cantidad: Int = 0,         // Cupos reservados
    val total: Double = 0.0,
    val nombreGuia: String? = null,
    val uidGuia: String? = null,   // Dueño del tour
    val preferenceId: String? = null,
    val estado: String = "confirmada",

    // Información del cliente que hizo la reserva
    val uidCliente: String? = null,
    val nombreCliente: String? = null,

    var idReserva: String = ""     // Identificador de la reserva; se puede asignar después de crearla
) : Parcelable
