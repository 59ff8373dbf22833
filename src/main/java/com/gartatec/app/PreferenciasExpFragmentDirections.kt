/*
 * Builds the navigation action from the preferences screen to SeleccionarPrefFragment, packing the
 * field key, title, options and current selection into its Bundle.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

class PreferenciasExpFragmentDirections private constructor() {
    private data class ActionPreferenciasExpFragmentToSeleccionarPrefFragment(
        val campo: String,
        val titulo: String,
        val opciones: Array<String>,
        val seleccionadas: Array<String>?,
    ) : NavDirections {
        /**
         * The action id from the navigation graph, which navigate() resolves from the current
         * destination.
         */
        override val actionId: Int = R.id.action_preferenciasExpFragment_to_seleccionarPrefFragment

        /**
         * The keys are the ones SeleccionarPrefFragmentArgs reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("campo", this.campo)
                result.putString("titulo", this.titulo)
                result.putStringArray("opciones", this.opciones)
                // seleccionadas may be null; the null is stored under its key as is.
                result.putStringArray("seleccionadas", this.seleccionadas)
                return result
            }
    }

    companion object {
        /**
         * key, title, items and selected map, in that order, onto campo, titulo, opciones and
         * seleccionadas.
         */
        fun actionPreferenciasExpFragmentToSeleccionarPrefFragment(
            key: String,
            title: String,
            items: Array<String>,
            selected: Array<String>?,
        ): NavDirections = ActionPreferenciasExpFragmentToSeleccionarPrefFragment(key, title, items, selected)
    }
}
