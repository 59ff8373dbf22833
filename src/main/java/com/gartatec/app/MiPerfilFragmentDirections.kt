/*
 * Turns navigation actions that leave the profile screen into NavDirections values for the
 * Navigation component; a caller passes the returned object to NavController.navigate, which reads
 * its actionId and arguments. Actions without arguments are wrapped in ActionOnlyNavDirections,
 * while the two that carry strings use private data classes that copy their fields into a Bundle
 * under fixed keys. The class itself cannot be instantiated, so the companion's factory functions
 * are the only way to get these values.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

public class MiPerfilFragmentDirections private constructor() {
    /**
     * Both strings are required and have no default, so the editing destination always receives a
     * field name and its current value; data-class equality compares both of them.
     */
    private data class ActionMiPerfilFragmentToEditarCampoFragment(
        public val campo: String,
        public val valorActual: String,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.actionMiPerfilFragmentToEditarCampoFragment

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so a caller that changes the returned Bundle
                // does not change what a later read of arguments returns.
                val result = Bundle()
                result.putString("campo", this.campo)
                result.putString("valorActual", this.valorActual)
                return result
            }
    }

    /**
     * When no title is given, the destination receives "Reporte de incidente" under the "titulo"
     * key.
     */
    private data class ActionMiPerfilFragmentToReportarIncidenteFragment(
        public val titulo: String = "Reporte de incidente",
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_miPerfilFragment_to_reportarIncidenteFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("titulo", this.titulo)
                return result
            }
    }

    public companion object {
        public fun actionExperienciasFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_experienciasFragment_to_loginFragment)

        public fun actionMiPerfilFragmentToTomarFotoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_miPerfilFragment_to_tomarFotoFragment)

        public fun actionMiPerfilFragmentToInformacionPersonalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_miPerfilFragment_to_informacionPersonalFragment)

        public fun actionMiPerfilFragmentToEditarCampoFragment(campo: String, valorActual: String):
                NavDirections = ActionMiPerfilFragmentToEditarCampoFragment(campo, valorActual)

        public fun actionMiPerfilFragmentToPreferenciasExpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_miPerfilFragment_to_preferenciasExpFragment)

        /**
         * This default repeats the data class default, so calling with no argument gives the same
         * Bundle as passing that text explicitly.
         */
        public fun actionMiPerfilFragmentToReportarIncidenteFragment(titulo: String =
                "Reporte de incidente"): NavDirections =
                ActionMiPerfilFragmentToReportarIncidenteFragment(titulo)

        public fun actionMiPerfilFragmentToAyudaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_miPerfilFragment_to_ayudaFragment)

        public fun actionMiPerfilFragmentToPrivacidadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_miPerfilFragment_to_privacidadFragment)

        public fun actionMiPerfilFragmentToTerminosCondicionesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_miPerfilFragment_to_terminosCondicionesFragment)

        public fun actionMiPerfilFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_miPerfilFragment_to_loginFragment)
    }
}
