/*
 * Shows the signed-in user's profile screen. It reads the user's Firestore document, a preferences
 * subdocument and a profile photo from Firebase Storage, and fills the bound views with them.
 * onViewCreated binds the views first, then starts the three reads at once; each success callback
 * checks that the fragment is still attached before touching views. With no signed-in user it
 * shows a toast and navigates to login instead of loading. The navigation links and the sign-out
 * dialog share one set of slide animations.
 */
package com.gartatec.app

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.lorvilix.gartatec.R

class MiPerfilFragment : Fragment(R.layout.fragment_mi_perfil) {

    /**
     * Each Firebase instance is fetched on first use, not when the fragment is created.
     */
    private val auth by lazy { FirebaseAuth.getInstance() }
    private val db by lazy { FirebaseFirestore.getInstance() }
    private val storage by lazy { FirebaseStorage.getInstance() }

    // ── Vistas ────────────────────────────────────────────
    private lateinit var tvName: TextView
    private lateinit var tvMail: TextView
    private lateinit var tvTel: TextView
    private lateinit var ratingUser: RatingBar
    private lateinit var miniBio: TextView
    private lateinit var updatePrefExp: TextView
    private lateinit var imgIdentificacion: ImageView
    private lateinit var imgCorreo: ImageView
    private lateinit var imgTelefono: ImageView
    private lateinit var imgProfile: ImageView
    private lateinit var circleBorder: ImageView
    private lateinit var checkBio: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the loads, because their callbacks write to these lateinit fields and
        // reading one before assignment throws UninitializedPropertyAccessException.
        bindViews(view)

        // Built once and shared by every navigation action this screen wires up.
        val animacionesNav = navAnimations()

        // The three reads are independent and may finish in any order; each one writes only its
        // own views.
        auth.currentUser?.let { user ->
            cargarDatosUsuario(user.uid)
            cargarPreferenciasUsuario(user.uid)
            cargarImagenPerfil(user.uid)
        } ?: run {
            Toast.makeText(requireContext(), "Usuario no autenticado", Toast.LENGTH_SHORT).show()
            findNavController().navigate(R.id.loginFragment)
        }

        // Runs in both branches, so the listeners are wired even after navigating away to login.
        configurarAcciones(animacionesNav)
    }

    // ── Binding ───────────────────────────────────────────
    private fun bindViews(view: View) {
        tvName           = view.findViewById(R.id.tvName)
        tvMail           = view.findViewById(R.id.tvMail)
        tvTel            = view.findViewById(R.id.tvTel)
        ratingUser       = view.findViewById(R.id.ratingUser)
        miniBio          = view.findViewById(R.id.addMinibio)
        updatePrefExp    = view.findViewById(R.id.updateInfo)
        imgIdentificacion = view.findViewById(R.id.imaVeriIdenti)
        imgCorreo        = view.findViewById(R.id.imaCorreoVeri)
        imgTelefono      = view.findViewById(R.id.imaTelVeri)
        imgProfile       = view.findViewById(R.id.imgProfile)
        circleBorder     = view.findViewById(R.id.imgBorde)
        checkBio         = view.findViewById(R.id.checkBio)
    }

    // ── Datos del usuario ─────────────────────────────────
    private fun cargarDatosUsuario(uid: String) {
        // Play services Task listeners run on the main thread by default, so the callback can
        // update views directly.
        db.collection("usuarios").document(uid).get()
            .addOnSuccessListener { doc ->
                if (!isAdded || view == null || context == null) return@addOnSuccessListener

                // Each value falls back from the Firestore field to the Auth profile and then to
                // fixed text; with no "nombre" and a null displayName, the name shows "Sin
                // nombre".
                val name           = doc.getString("nombre")        ?: auth.currentUser?.displayName ?: "Sin nombre"
                val mail           = doc.getString("email")         ?: auth.currentUser?.email       ?: "Sin correo"
                // A missing phone becomes an empty string, which the visibility checks below use
                // to hide its icon.
                val tel            = doc.getString("telefono")      ?: ""
                val rating         = doc.getDouble("rating")        ?: 0.0
                val bioFromFirestore = doc.getString("biografia")

                tvName.text = name
                tvMail.text = mail
                tvTel.text  = if (tel.isNotEmpty()) tel else "+52 —"
                ratingUser.rating = rating.toFloat()

                miniBio.text = bioFromFirestore ?: "Escribe una minibiografía"

                // mail is never empty when a fallback applies, since "Sin correo" is itself
                // non-empty, so this icon follows whatever the fallback chain produced.
                imgCorreo.visibility        = if (mail.isNotEmpty()) View.VISIBLE else View.GONE
                imgTelefono.visibility      = if (tel.isNotEmpty())  View.VISIBLE else View.GONE
                // Both values must be non-empty: with a mail and tel "", the identity icon and the
                // border stay hidden.
                val verificado = mail.isNotEmpty() && tel.isNotEmpty()
                imgIdentificacion.visibility = if (verificado) View.VISIBLE else View.GONE
                circleBorder.visibility      = if (verificado) View.VISIBLE else View.GONE
                checkBio.visibility          = if (bioFromFirestore.isNullOrEmpty()) View.VISIBLE else View.GONE

                // A null or empty bio turns the text into an orange, clickable prompt; otherwise
                // it is white and its listener is removed, so no listener from an earlier load is
                // left behind.
                if (bioFromFirestore.isNullOrEmpty()) {
                    miniBio.isClickable = true
                    miniBio.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                    miniBio.setOnClickListener {
                        // Passes the text "biografía" and an empty string as the two arguments of
                        // the generated Safe Args action.
                        val action = MiPerfilFragmentDirections
                            .actionMiPerfilFragmentToEditarCampoFragment(
                                "biografía",
                                ""
                            )
                        findNavController().navigate(action)
                    }
                } else {
                    // Clearing the listener as well as the clickable flag keeps a present bio from
                    // still opening the editor.
                    miniBio.isClickable = false
                    miniBio.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    miniBio.setOnClickListener(null)
                }
            }
            .addOnFailureListener { e ->
                context?.let { ctx ->
                    Toast.makeText(ctx, "Error al cargar perfil", Toast.LENGTH_SHORT).show()
                }
                // The error is logged even when the fragment is detached; the toast only appears
                // if a context still exists.
                Log.e("MiPerfil", "Firestore error: ${e.message}")
            }
    }

    // ── Imagen de perfil ──────────────────────────────────
    private fun cargarImagenPerfil(uid: String) {
        // Each user has one fixed photo path under their uid; a missing file fails downloadUrl and
        // lands in the failure listener.
        val storageRef = storage.reference.child("usuarios/$uid/imgperfil.jpg")
        storageRef.downloadUrl
            .addOnSuccessListener { uri ->
                if (!isAdded || view == null) return@addOnSuccessListener
                // Glide shows the placeholder while loading and the same drawable if the download
                // fails.
                Glide.with(requireContext())
                    .load(uri)
                    .placeholder(R.drawable.baseline_person_24)
                    .error(R.drawable.baseline_person_24)
                    .into(imgProfile)
            }
            .addOnFailureListener { e ->
                Log.w("MiPerfil", "No hay foto de perfil: ${e.message}")
                // Se deja el placeholder del XML — sin crasheos
            }
    }

    // ── Preferencias de experiencia ───────────────────────
    private fun cargarPreferenciasUsuario(uid: String) {
        // Preferences live in a subcollection document named "datos" under the user's document.
        db.collection("usuarios").document(uid)
            .collection("PrefExp").document("datos")
            .get()
            .addOnSuccessListener { doc ->
                if (!isAdded || view == null) return@addOnSuccessListener

                // Maps each view id to its Firestore field. Any missing field, or a document that
                // does not exist, shows "Sin preferencia".
                val campos = mapOf(
                    R.id.prefTipExp  to "prefGrupo",
                    R.id.prefTipMusic to "prefMusica",
                    R.id.prefSmoke   to "prefFumar",
                    R.id.alergias    to "prefAlergias",
                    R.id.alcohol     to "prefAlcohol",
                    R.id.idioma      to "prefIdioma"
                )

                // These TextViews are looked up here rather than bound in bindViews, and any id
                // not found in the layout is skipped.
                campos.forEach { (id, campo) ->
                    view?.findViewById<TextView>(id)?.text = doc.getString(campo) ?: "Sin preferencia"
                }
            }
            .addOnFailureListener { e ->
                Log.e("MiPerfil", "Error cargando preferencias: ${e.message}")
            }
    }

    // ── Acciones y navegación ─────────────────────────────
    private fun configurarAcciones(animacionesNav: NavOptions) {

        // Each entry maps a clickable view to the navigation action it fires; a view absent from
        // the layout gets no listener.
        val navMap = mapOf(
            R.id.editPhotoProfile    to R.id.action_miPerfilFragment_to_tomarFotoFragment,
            R.id.editInfo            to R.id.action_miPerfilFragment_to_informacionPersonalFragment,
            R.id.updateInfo          to R.id.action_miPerfilFragment_to_preferenciasExpFragment,
            R.id.tvRepInci           to R.id.action_miPerfilFragment_to_reportarIncidenteFragment,
            R.id.tvAyuda             to R.id.action_miPerfilFragment_to_ayudaFragment,
            R.id.tvPriv              to R.id.action_miPerfilFragment_to_privacidadFragment,
            R.id.tvInfoLegal         to R.id.action_miPerfilFragment_to_terminosCondicionesFragment
        )

        navMap.forEach { (viewId, actionId) ->
            view?.findViewById<View>(viewId)?.setOnClickListener {
                // Every link uses the same slide animations, including the reverse slides when the
                // user navigates back.
                findNavController().navigate(actionId, null, animacionesNav)
            }
        }

        // Sign-out asks for confirmation first; "Cancelar" just closes the dialog.
        view?.findViewById<View>(R.id.tvCerrarSesion)?.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle("¿Cerrar sesión?")
                .setMessage("¿Estás seguro de que deseas salir de tu cuenta?")
                .setPositiveButton("Cerrar sesión") { _, _ ->
                    auth.signOut()
                    // Navigates to login only after signOut, so the next screen sees no current
                    // user.
                    findNavController().navigate(
                        R.id.action_miPerfilFragment_to_loginFragment,
                        null,
                        animacionesNav
                    )
                }
                .setNegativeButton("Cancelar", null)
                .show()
        }
    }

    // ── Animaciones de navegación ─────────────────────────
    private fun navAnimations(): NavOptions =
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()
}
