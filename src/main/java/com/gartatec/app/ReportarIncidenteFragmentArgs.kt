/*
 * Holds the one navigation argument for the incident-report screen, a title string that defaults
 * to "Reporte de incidente". The args can be written to and read back from a Bundle or a
 * SavedStateHandle under the key "titulo". When they are read back, a missing key falls back to
 * the default title. A key that is present but holds null is rejected.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportarIncidenteFragmentArgs(
    val titulo: String = "Reporte de incidente"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        putString("titulo", titulo)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("titulo", titulo)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportarIncidenteFragmentArgs {
            bundle.setClassLoader(ReportarIncidenteFragmentArgs::class.java.classLoader)
            // A missing key and a null value are handled differently: only a present-but-null
            // value throws, so callers can leave the argument out but cannot clear it.
            val __titulo : String?
            if (bundle.containsKey("titulo")) {
                __titulo = bundle.getString("titulo")
                if (__titulo == null) {
                    throw IllegalArgumentException("Argument \"titulo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Must match the constructor default, so a Bundle without "titulo" yields the same
                // args as ReportarIncidenteFragmentArgs().
                __titulo = "Reporte de incidente"
            }
            return ReportarIncidenteFragmentArgs(__titulo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportarIncidenteFragmentArgs {
            val __titulo : String?
            if (savedStateHandle.contains("titulo")) {
                // The stored value is read as String?, so a value of another type stored under
                // "titulo" would fail the cast here and not at the null check.
                __titulo = savedStateHandle["titulo"]
                if (__titulo == null) {
                    throw IllegalArgumentException("Argument \"titulo\" is marked as non-null but was passed a null value")
                }
            } else {
                __titulo = "Reporte de incidente"
            }
            return ReportarIncidenteFragmentArgs(__titulo)
        }
    }
}
