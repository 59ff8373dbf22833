/*
 * Wraps the navigation actions that leave the help screen as NavDirections objects. Only the
 * reportar incidente action carries data, a titulo string that defaults to "Reporte de incidente".
 */
package com.gartatec.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

/**
 * The private constructor means the class is never instantiated, and callers use only the
 * companion factories.
 */
class AyudaFragmentDirections private constructor() {
  private data class ActionAyudaFragmentToReportarIncidenteFragment(
    public val titulo: String = "Reporte de incidente",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ayudaFragment_to_reportarIncidenteFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A fresh Bundle is built on each read, with titulo stored under the key "titulo".
        result.putString("titulo", this.titulo)
        return result
      }
  }

  public companion object {
    public fun actionAyudaFragmentToPermisosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ayudaFragment_to_permisosFragment)

    public fun actionAyudaFragmentToHistorialFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ayudaFragment_to_historialFragment)

    public fun actionAyudaFragmentToReportarIncidenteFragment(titulo: String = "Reporte de incidente"): NavDirections =
        ActionAyudaFragmentToReportarIncidenteFragment(titulo)
  }
}
