/*
 * Takes a verification id and a phone number from plain arguments and shows the number. On submit
 * it builds a phone credential from the id and the typed code. The credential first updates the
 * signed-in user's phone number. Only after that succeeds is telefono written to the user's
 * usuarios document, so a wrong code never changes the stored number. Success pops back to
 * informacionPersonalFragment, and each failure stops the chain with its own message.
 */
package com.gartatec.app

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.databinding.FragmentVerificarCodigoBinding

/**
 * Checks the SMS code for the number that EditarCampoFragment sent it to; on success the number
 * becomes the user's telefono and the personal data screen shows again.
 */
class VerificarCodigoFragment : Fragment(R.layout.fragment_verificar_codigo) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentVerificarCodigoBinding.bind(view)
        // Missing keys become empty strings rather than nulls. requireArguments still throws if no
        // bundle was passed at all.
        val verificationId = requireArguments().getString("verificationId").orEmpty()
        val numeroTelefono = requireArguments().getString("numeroTelefono").orEmpty()

        binding.tvNumero.text = numeroTelefono

        binding.btnVerificar.setOnClickListener {
            val codigo = binding.etCodigo.text.toString().trim()
            if (codigo.isEmpty()) {
                binding.tvMensaje.text = "Escribe el código que recibiste"
                return@setOnClickListener
            }
            // With no signed-in user the tap does nothing and shows no message.
            val user = FirebaseAuth.getInstance().currentUser ?: return@setOnClickListener
            user.updatePhoneNumber(PhoneAuthProvider.getCredential(verificationId, codigo))
                .addOnSuccessListener {
                    FirebaseFirestore.getInstance().collection("usuarios").document(user.uid)
                        .update("telefono", numeroTelefono)
                        .addOnSuccessListener {
                            // Callbacks check isAdded because they may arrive after the user has
                            // left. The captured binding belongs to that old view.
                            if (!isAdded) return@addOnSuccessListener
                            Toast.makeText(requireContext(), "Teléfono verificado ✅", Toast.LENGTH_SHORT).show()
                            // Inclusive false keeps informacionPersonalFragment on the stack and
                            // removes every screen above it.
                            findNavController().popBackStack(R.id.informacionPersonalFragment, false)
                        }
                        .addOnFailureListener { if (isAdded) binding.tvMensaje.text = "No se pudo guardar el teléfono" }
                }
                .addOnFailureListener { if (isAdded) binding.tvMensaje.text = "Código incorrecto" }
        }
    }
}
