/*
 * Builds the navigation actions that leave the experience list. One goes to login with no
 * arguments, and one goes to the reservation request carrying an Experience. The data-class action
 * writes the Experience into a new Bundle under the key "experience" each time arguments is read.
 */
package com.gartatec.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.models.Experience
import java.io.Serializable

public class ExperienciasFragmentDirections private constructor() {
  private data class ActionExperienciasFragmentToSolicitarReservaFragment(
    public val experience: Experience,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_experienciasFragment_to_SolicitarReservaFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
          result.putParcelable("experience", this.experience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
          result.putSerializable("experience", this.experience as Serializable)
        } else {
          // If Experience is neither type, this throws when arguments is read, not when the action
          // is created.
          throw UnsupportedOperationException(Experience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Carries no arguments, so the plain ActionOnlyNavDirections holding just the action id is
     * enough.
     */
    public fun actionExperienciasFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_experienciasFragment_to_loginFragment)

    public fun actionExperienciasFragmentToSolicitarReservaFragment(experience: Experience):
        NavDirections = ActionExperienciasFragmentToSolicitarReservaFragment(experience)
  }
}
