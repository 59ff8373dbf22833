/*
 * Shows the privacy notice layout and binds only its close button, which navigates up to the
 * screen that opened it.
 */
package com.gartatec.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.databinding.FragmentPrivacidadBinding

class PrivacidadFragment : Fragment(R.layout.fragment_privacidad) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is used once for this listener and never stored, so onDestroyView has
        // nothing to clear.
        FragmentPrivacidadBinding.bind(view).closePrivacidad.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
