/*
 * Shows the terms and conditions layout. Its one behaviour is the closetercon button, which
 * navigates up, back to the profile screen in the tests.
 */
package com.gartatec.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.databinding.FragmentTerminosCondicionesBinding

class TerminosCondicionesFragment : Fragment(R.layout.fragment_terminos_condiciones) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is bound, used for this listener and dropped, so no view reference is left
        // to release later.
        FragmentTerminosCondicionesBinding.bind(view).closetercon.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
