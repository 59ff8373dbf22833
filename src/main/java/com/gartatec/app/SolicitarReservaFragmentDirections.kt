/*
 * Builds the navigation action from the reservation request screen to the confirmation screen. The
 * private action class can only be created through the companion factory. Its arguments getter
 * packs the tour, guide, quantity, price, date and quota values into a fresh Bundle on each read,
 * under key names the destination must read back unchanged.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

class SolicitarReservaFragmentDirections private constructor() {
    private data class ActionSolicitarReservaFragmentToConfirmarReservaFragment(
        public val idTour: String,
        public val nombreTour: String,
        public val nombreGuia: String,
        public val cantidad: Int,
        public val precio: Int,
        public val fecha: String,
        public val uidGuia: String,
        public val cupo: Int = 0,
    ) : NavDirections {
        /**
         * The navigation graph ID that NavController looks up to pick the destination for this
         * action.
         */
        public override val actionId: Int =
                R.id.action_solicitarReservaFragment_to_confirmarReservaFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("idTour", this.idTour)
                result.putString("nombreTour", this.nombreTour)
                result.putString("nombreGuia", this.nombreGuia)
                result.putInt("cantidad", this.cantidad)
                result.putInt("precio", this.precio)
                result.putString("fecha", this.fecha)
                result.putString("uidGuia", this.uidGuia)
                // cupo is always written, as 0 when the caller left the default, so the
                // destination never finds the key missing.
                result.putInt("cupo", this.cupo)
                return result
            }
    }

    public companion object {
        public
        /**
         * The only public way to get this action; callers that omit cupo send 0.
         */
        fun actionSolicitarReservaFragmentToConfirmarReservaFragment(
            idTour: String,
            nombreTour: String,
            nombreGuia: String,
            cantidad: Int,
            precio: Int,
            fecha: String,
            uidGuia: String,
            cupo: Int = 0,
        ): NavDirections =
                ActionSolicitarReservaFragmentToConfirmarReservaFragment(
                idTour,
                nombreTour,
                nombreGuia,
                cantidad,
                precio,
                fecha,
                uidGuia,
                cupo)
    }
}
