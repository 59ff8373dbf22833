/*
 * Previews the photo whose address arrives in the uriFoto argument. Repetir goes back up, and
 * Guardar uploads the file to usuarios/<uid>/imgperfil.jpg in Firebase Storage. On success the
 * fragment navigates to MiPerfilFragment; on failure it shows a toast and lets the user try again.
 */
package com.gartatec.app

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.databinding.FragmentPrevisualizarFotoBinding

/**
 * Shows the photo from TomarFotoFragment and, when kept, uploads it as the profile photo.
 */
class PrevisualizarFotoFragment : Fragment(R.layout.fragment_previsualizar_foto) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPrevisualizarFotoBinding.bind(view)
        // The argument holds the address as a string; it is parsed once and used for both the
        // preview and the upload.
        val uriFoto = Uri.parse(requireArguments().getString("uriFoto"))

        binding.imagePreview.setImageURI(uriFoto)
        binding.btnRepetir.setOnClickListener { findNavController().navigateUp() }

        binding.btnGuardar.setOnClickListener {
            // Without a signed-in user the tap does nothing.
            val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return@setOnClickListener
            binding.progressBar.visibility = View.VISIBLE
            // Disabled so that a second tap cannot start another upload; it is enabled again only
            // on failure, since success leaves the screen.
            binding.btnGuardar.isEnabled = false
            // The same path MiPerfilFragment loads the photo from.
            FirebaseStorage.getInstance().reference.child("usuarios/$uid/imgperfil.jpg")
                .putFile(uriFoto)
                .addOnSuccessListener {
                    // Upload callbacks can arrive after the user has left; the check keeps them
                    // away from a detached fragment and its view.
                    if (!isAdded) return@addOnSuccessListener
                    binding.progressBar.visibility = View.GONE
                    findNavController().navigate(R.id.action_previsualizarFotoFragment_to_miPerfilFragment)
                }
                .addOnFailureListener {
                    if (!isAdded) return@addOnFailureListener
                    binding.progressBar.visibility = View.GONE
                    binding.btnGuardar.isEnabled = true
                    Toast.makeText(requireContext(), "No se pudo guardar la foto", Toast.LENGTH_SHORT).show()
                }
        }
    }
}
