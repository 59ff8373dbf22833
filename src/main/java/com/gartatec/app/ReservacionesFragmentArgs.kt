/*
 * Holds the one navigation argument for the reservations screen, a reservaExitosa flag that
 * defaults to false. The flag can be written to and read back from a Bundle or a SavedStateHandle
 * under the key "reservaExitosa". A missing key gives false in both readers. Only the
 * SavedStateHandle path rejects a stored null.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReservacionesFragmentArgs(
    val reservaExitosa: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("reservaExitosa", reservaExitosa)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("reservaExitosa", reservaExitosa)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservacionesFragmentArgs {
            bundle.setClassLoader(ReservacionesFragmentArgs::class.java.classLoader)
            val __reservaExitosa : Boolean
            // getBoolean returns a primitive, so a present key can never give null here, unlike
            // the SavedStateHandle path below.
            if (bundle.containsKey("reservaExitosa")) {
                __reservaExitosa = bundle.getBoolean("reservaExitosa")
            } else {
                __reservaExitosa = false
            }
            return ReservacionesFragmentArgs(__reservaExitosa)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReservacionesFragmentArgs {
            // Nullable because SavedStateHandle can hold a null under the key, and that case
            // throws rather than turning into false.
            val __reservaExitosa : Boolean?
            if (savedStateHandle.contains("reservaExitosa")) {
                __reservaExitosa = savedStateHandle["reservaExitosa"]
                if (__reservaExitosa == null) {
                    throw IllegalArgumentException("Argument \"reservaExitosa\" of type boolean does not support null values")
                }
            } else {
                __reservaExitosa = false
            }
            return ReservacionesFragmentArgs(__reservaExitosa)
        }
    }
}
