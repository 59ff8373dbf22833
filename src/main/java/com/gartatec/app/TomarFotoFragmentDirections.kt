/*
 * Builds the navigation action to the photo preview screen. It carries the photo uri as a string
 * under the key "uriFoto" in a fresh Bundle. The private action class is created only through the
 * companion factory.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorvilix.gartatec.R

class TomarFotoFragmentDirections private constructor() {
    private data class ActionTomarFotoFragmentToPrevisualizarFotoFragment(
        public val uriFoto: String,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_tomarFotoFragment_to_previsualizarFotoFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("uriFoto", this.uriFoto)
                return result
            }
    }

    public companion object {
        public fun actionTomarFotoFragmentToPrevisualizarFotoFragment(uriFoto: String): NavDirections
                = ActionTomarFotoFragmentToPrevisualizarFotoFragment(uriFoto)
    }
}
