/*
 * Shows the signed-in user's personal data and lets the user tap a field to edit it on another
 * screen. onViewCreated wires the close button, then leaves if no user is signed in. Otherwise it
 * reads the user's "usuarios" document asynchronously and writes each field, or a placeholder,
 * into its TextView. The tap listeners hand a field label plus the TextView's current text to
 * navegarEditarCampo. That method builds the navigation action and navigates with slide
 * animations.
 */
package com.gartatec.app

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lorvilix.gartatec.R

class InformacionPersonalFragment : Fragment(R.layout.fragment_informacion_personal) {

    /**
     * Both are assigned in onViewCreated before any use.
     */
    private lateinit var db: FirebaseFirestore
    private lateinit var auth: FirebaseAuth

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Botón cerrar
        view.findViewById<ImageView>(R.id.closeInfoPer).setOnClickListener {
            findNavController().navigateUp()
        }

        db = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()

        val uid = auth.currentUser?.uid
        if (uid == null) {
            Toast.makeText(requireContext(), "Usuario no autenticado", Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
            // Returning here skips the query and the edit listeners, while the navigation back is
            // already requested.
            return
        }

        // Cargar datos desde Firestore
        db.collection("usuarios").document(uid).get()
            .addOnSuccessListener { snapshot ->
                val nombre = snapshot.getString("nombre") ?: "Sin datos"
                val apellidos = snapshot.getString("apellidos") ?: "Sin datos"
                // Placeholders are stored as view text. Tapping a field therefore passes texts
                // like "Sin datos" or "DD/MM/AAAA" to the editor as the current value, as it does
                // before the document arrives.
                val fechaNacimiento = snapshot.getString("fechaNacimiento") ?: "DD/MM/AAAA"
                val email = snapshot.getString("email") ?: "—"
                val telefono = snapshot.getString("telefono") ?: "—"
                val bio = snapshot.getString("biografia")
                    ?.takeIf { it.isNotBlank() } ?: "-Escribe una minibiografía-"

                // Asignar a los campos de la vista
                view.findViewById<TextView>(R.id.nameUpdate).text = nombre
                view.findViewById<TextView>(R.id.apellidoUpdate).text = apellidos
                view.findViewById<TextView>(R.id.fechaNac).text = fechaNacimiento
                view.findViewById<TextView>(R.id.correoUpdate).text = email
                view.findViewById<TextView>(R.id.telUpdate).text = telefono
                // The email view gets text here but no tap listener below, so it cannot be edited
                // from this screen.
                view.findViewById<TextView>(R.id.bioUpdate).text = bio
            }
            .addOnFailureListener {
                Toast.makeText(requireContext(), "Error al obtener datos", Toast.LENGTH_SHORT).show()
            }

        // Listeners para editar cada campo
        view.findViewById<TextView>(R.id.nameUpdate).setOnClickListener {
            // The label string goes to the editor as campo exactly as written, accents and the
            // capital in "Teléfono" included.
            navegarEditarCampo("nombre", (it as TextView).text.toString())
        }

        view.findViewById<TextView>(R.id.apellidoUpdate).setOnClickListener {
            navegarEditarCampo("apellidos", (it as TextView).text.toString())
        }

        view.findViewById<TextView>(R.id.fechaNac).setOnClickListener {
            navegarEditarCampo("fecha de nacimiento", (it as TextView).text.toString())
        }

        view.findViewById<TextView>(R.id.bioUpdate).setOnClickListener {
            navegarEditarCampo("biografía", (it as TextView).text.toString())
        }

        view.findViewById<TextView>(R.id.telUpdate).setOnClickListener {
            navegarEditarCampo("Teléfono", (it as TextView).text.toString())
        }
    }

    private fun navegarEditarCampo(campo: String, valorActual: String) {
        val action = InformacionPersonalFragmentDirections
            .actionInformacionPersonalFragmentToEditarCampoFragment(campo, valorActual)

        // Forward navigation slides the new screen in from the right. Going back reverses both
        // movements.
        val options = navOptions {
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }

        findNavController().navigate(action, options)
    }
}
