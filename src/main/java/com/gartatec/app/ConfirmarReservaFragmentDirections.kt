/*
 * Builds the one navigation action out of this destination toward the reservations destination,
 * carrying a boolean reservaExitosa that defaults to false. The private constructor and private
 * class leave the companion factory as the only entry point.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

class ConfirmarReservaFragmentDirections private constructor() {
    private data class ActionConfirmarReservaFragmentToReservacionesFragment(
        val reservaExitosa: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_confirmarReservaFragment_to_reservacionesFragment

        /**
         * A new Bundle is built on each read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("reservaExitosa", this.reservaExitosa)
                return result
            }
    }

    companion object {
        fun actionConfirmarReservaFragmentToReservacionesFragment(reservaExitosa: Boolean =
                false): NavDirections =
                ActionConfirmarReservaFragmentToReservacionesFragment(reservaExitosa)
    }
}
