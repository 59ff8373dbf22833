/*
 * Builds a help screen where each row starts one action: going back, moving to another destination
 * with a shared slide animation, signing out, calling or messaging support, or erasing the
 * account. All wiring happens in onViewCreated, where each row gets its own click listener, and
 * confirmation dialogs guard the two destructive rows. Account removal is a chain of Firebase
 * callbacks: the reservas are read, a Firestore batch is prepared, the Auth user is deleted, and
 * only then is the batch committed. Each callback that touches the UI first checks isAdded,
 * because it can run after the fragment has left the screen.
 */
package com.gartatec.app

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lorvilix.gartatec.R

/**
 * The layout id is passed to the Fragment constructor, so the view is inflated without overriding
 * onCreateView, and every findViewById below searches that layout.
 */
class AyudaFragment : Fragment(R.layout.fragment_ayuda) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // --- Botón cerrar ---
        val closeAyudaButton = view.findViewById<View>(R.id.closeCentroAyuda)
        closeAyudaButton.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks handle the press
            // first, instead of popping the back stack directly.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // --- Opción: Eliminar cuenta ---
        val deleteCuentaButton = view.findViewById<TextView>(R.id.deleteCuenta)
        deleteCuentaButton.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Eliminar cuenta")
            builder.setMessage("¿Seguro que quieres eliminar tu cuenta? Esta acción no se puede deshacer.")
            // Nothing is deleted until the user confirms; the negative button has a null listener,
            // which only closes the dialog.
            builder.setPositiveButton("Sí, eliminar") { _, _ ->
                // Eliminar cuenta y datos asociados
                eliminarCuentaFirebase()
            }
            builder.setNegativeButton("Cancelar", null)
            builder.show()
        }

        // --- Opción: Permisos ---
        val permisosButton = view.findViewById<TextView>(R.id.permisos)
        permisosButton.setOnClickListener {
            // This navigates by destination id, while historial uses an action id; both get the
            // same slide animations from navAnimations.
            findNavController().navigate(R.id.permisosFragment, null, navAnimations())
        }

        // --- Opción: Historial ---
        val historialButton = view.findViewById<TextView>(R.id.historial)
        historialButton.setOnClickListener {
            findNavController().navigate(R.id.action_ayudaFragment_to_historialFragment, null, navAnimations())
        }

        // --- Opción: Cerrar sesión ---
        val cerrarSesionButton = view.findViewById<TextView>(R.id.closeCoutn)
        cerrarSesionButton.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Cerrar sesión")
            builder.setMessage("¿Estás seguro de que deseas salir de tu cuenta?")
            builder.setPositiveButton("Cerrar sesión") { _, _ ->
                FirebaseAuth.getInstance().signOut()
                findNavController().navigate(R.id.loginFragment, null, navAnimations())
            }
            builder.setNegativeButton("Cancelar", null)
            builder.show()
        }

        // --- Soporte: Llamar ---
        val llamada = view.findViewById<TextView>(R.id.llamadaSoporte)
        llamada.setOnClickListener {
            // ACTION_CALL places the call at once rather than opening the dialer, which is why the
            // CALL_PHONE permission must be held first.
            val intentLlamada = Intent(Intent.ACTION_CALL).apply {
                data = Uri.parse("tel:+525550000000")
            }

            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(intentLlamada)
            } else {
                // The request goes through the activity, so the grant result arrives at the
                // activity's callback and not at this fragment; nothing here repeats the call, so
                // the user must tap again after granting.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(android.Manifest.permission.CALL_PHONE),
                    1001
                )
                Toast.makeText(
                    requireContext(),
                    "Se requiere permiso para realizar llamadas",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // --- Soporte: Correo ---
        val correo = view.findViewById<TextView>(R.id.correoSoporte)
        correo.setOnClickListener {
            // The directions object puts "Correo Soporte" into the bundle under the key titulo;
            // unlike the other rows, no animations are passed here.
            val action =
                AyudaFragmentDirections.actionAyudaFragmentToReportarIncidenteFragment("Correo Soporte")

            findNavController().navigate(action)
        }

        // --- Soporte: WhatsApp ---
        val whatsapp = view.findViewById<TextView>(R.id.whatsapp)
        whatsapp.setOnClickListener {
            val numero = "525550000000"
            val mensaje = "Hola, Necesito ayuda."
            // Uri.encode percent-escapes the message, so its spaces and comma stay inside the
            // single text query parameter.
            val uri = "https://wa.me/$numero?text=${Uri.encode(mensaje)}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                // Setting the package limits resolution to that one app; if it is not installed,
                // startActivity throws ActivityNotFoundException, which the catch turns into a
                // toast.
                `package` = "com.whatsapp" // fuerza abrir WhatsApp
            }
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "WhatsApp no está instalado", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // --- Función para eliminar usuario y datos en Firebase ---
    private fun eliminarCuentaFirebase() {
        val firebaseAuth = FirebaseAuth.getInstance()
        val user = firebaseAuth.currentUser
        // With no signed-in user there is nothing to delete, so the method returns without any
        // message.
        val uid = user?.uid ?: return
        val firestore = FirebaseFirestore.getInstance()

        // The reservas are a subcollection, and deleting the parent document in Firestore does not
        // remove them, so they are listed and deleted one by one.
        val reservasRef = firestore.collection("usuarios").document(uid).collection("reservas")

        // 1. Borrar reservas
        reservasRef.get()
            .addOnSuccessListener { reservasSnapshot ->
                val batch = firestore.batch()

                // All reservas and the user document go into one batch, so the commit removes them
                // together or not at all.
                for (reservaDoc in reservasSnapshot.documents) {
                    batch.delete(reservaDoc.reference)
                }

                // 2. Borrar documento principal del usuario
                val userRef = firestore.collection("usuarios").document(uid)
                batch.delete(userRef)

                // 3. Borrar cuenta de Firebase Auth. It goes before the data, so that when Auth
                // refuses (a sign-in that is not recent) the profile and reservas are still there.
                FirebaseAuth.getInstance().currentUser?.delete()?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // 4. Ejecutar todo en un batch
                        batch.commit()
                            .addOnSuccessListener {
                                // The screen may be gone by now (left or rotated): then only the
                                // work is done.
                                if (!isAdded) return@addOnSuccessListener
                                Toast.makeText(
                                    requireContext(),
                                    "Cuenta eliminada ✅",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // On success the screen goes to login because the account no
                                // longer exists, with the same animations as the other rows.
                                findNavController().navigate(R.id.loginFragment, null, navAnimations())
                            }
                            .addOnFailureListener { e ->
                                Log.e("EliminarCuenta", "❌ Error al eliminar datos: ${e.message}")
                                if (!isAdded) return@addOnFailureListener
                                Toast.makeText(
                                    requireContext(),
                                    "Error al eliminar datos ❌",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                    } else {
                        // task.exception may be null, and then the safe call logs "null" as the
                        // message.
                        Log.e("EliminarCuenta", "❌ Error al eliminar cuenta: ${task.exception?.message}")
                        if (!isAdded) return@addOnCompleteListener
                        Toast.makeText(
                            requireContext(),
                            "Error al eliminar cuenta ❌",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.e("EliminarCuenta", "❌ Error al obtener reservas: ${e.message}")
                if (!isAdded) return@addOnFailureListener
                Toast.makeText(
                    requireContext(),
                    "Error al obtener datos ❌",
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    // --- Helper para animaciones de navegación ---
    private fun navAnimations(): NavOptions {
        // Builds a new NavOptions on each call: the new screen slides in from the right and the
        // old one slides out to the left, and the pop pair reverses the direction when going back.
        return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
    }
}
