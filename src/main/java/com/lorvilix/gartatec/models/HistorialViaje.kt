package com.lorvilix.gartatec.models

import com.google.firebase.Timestamp

/**
 * Defaults give Firestore a no-argument constructor; timestamp stays null when absent.
 */
data class HistorialViaje(
    val id: String = "",
    val nombreTour: String = "",
    val nombreGuia: String = "",             // Nombre visible del guía
    val idGuia: String = "",                 // ID del guía
    val timestamp: Timestamp? = null,        // Fecha del viaje
    val calificacionGuia: Float = 0f         // Calificación del guía
)
