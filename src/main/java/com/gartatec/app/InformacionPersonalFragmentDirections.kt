/*
 * Builds the navigation request from the personal information screen to the field editor. The
 * class cannot be instantiated; its companion factory returns a NavDirections. That object carries
 * the action id and a Bundle holding the field label and current value under "campo" and
 * "valorActual".
 */
package com.gartatec.app

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

public class InformacionPersonalFragmentDirections private constructor() {
  /**
   * Being a data class, two requests are equal when both strings match.
   */
  private data class ActionInformacionPersonalFragmentToEditarCampoFragment(
    public val campo: String,
    public val valorActual: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_informacionPersonalFragment_to_editarCampoFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        // A fresh Bundle is built on each read of arguments.
        val result = Bundle()
        result.putString("campo", this.campo)
        result.putString("valorActual", this.valorActual)
        return result
      }
  }

  public companion object {
    public fun actionInformacionPersonalFragmentToEditarCampoFragment(campo: String,
        valorActual: String): NavDirections =
        ActionInformacionPersonalFragmentToEditarCampoFragment(campo, valorActual)
  }
}
