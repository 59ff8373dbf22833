/*
 * Builds the navigation action from the field-editing screen to the code-verification screen,
 * carrying a verification id and a phone number. The companion factory is the only way to get an
 * instance, and the destination reads both values under the keys "verificationId" and
 * "numeroTelefono".
 */
package com.gartatec.app

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

class EditarCampoFragmentDirections private constructor() {
  private data class ActionEditarCampoFragmentToVerificarCodigoFragment(
    public val verificationId: String,
    public val numeroTelefono: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_editarCampoFragment_to_verificarCodigoFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on each read of arguments, so callers never share one.
        val result = Bundle()
        result.putString("verificationId", this.verificationId)
        result.putString("numeroTelefono", this.numeroTelefono)
        return result
      }
  }

  public companion object {
    public fun actionEditarCampoFragmentToVerificarCodigoFragment(verificationId: String,
        numeroTelefono: String): NavDirections =
        ActionEditarCampoFragmentToVerificarCodigoFragment(verificationId, numeroTelefono)
  }
}
