/*
 * Shows the signed-in user's six experience preferences and opens a selection screen for any one
 * of them. Each time the view is created, the values are read from the Firestore document
 * usuarios/{uid}/PrefExp/datos, where each preference is a single string field. Each value is
 * wrapped in a zero- or one-element array, which replaces the label text and is cached in
 * preferenciasMap under the field name. Each label's click handler passes that field name as key,
 * plus a title, a fixed list of options and the cached array as the current selection, using
 * shared slide animations. This screen only reads the document and writes nothing back.
 */
package com.gartatec.app

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lorvilix.gartatec.R

class PreferenciasExpFragment : Fragment(R.layout.fragment_preferencias_exp) {

    private lateinit var db: FirebaseFirestore
    private lateinit var auth: FirebaseAuth

    /**
     * Keyed by the Firestore field names, which are also the keys passed on navigation. Only the
     * load callback fills it, so a tap before the load finishes, or after it fails, sends an empty
     * selection.
     */
    private val preferenciasMap = mutableMapOf<String, Array<String>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inicialización de Firestore y Auth
        db = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()

        // Referencias a las vistas de cada categoría
        val grupoPref = view.findViewById<TextView>(R.id.grupoPref)
        val musicaPref = view.findViewById<TextView>(R.id.musicaPref)
        val fumarPref = view.findViewById<TextView>(R.id.fumarPref)
        val alergiasPref = view.findViewById<TextView>(R.id.alergiasPref)
        val alcoholPref = view.findViewById<TextView>(R.id.alcoholPref)
        val idiomaPref = view.findViewById<TextView>(R.id.idiomaPref)

        val closePref = view.findViewById<ImageView>(R.id.closePref)
        // Wired before the sign-in check, so the close icon works even when no user is signed in.
        closePref.setOnClickListener {
            findNavController().navigateUp()
        }

        // Animaciones para la navegación
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()

        // With no signed-in user the method stops here. Nothing is loaded and none of the six
        // click listeners below are attached, so the labels keep their layout text and tapping
        // them does nothing.
        val userId = auth.currentUser?.uid ?: return

        // Cargar datos desde Firestore
        val docRef = db.collection("usuarios")
            .document(userId)
            .collection("PrefExp")
            .document("datos")

        // The read is asynchronous, and the success listener runs later on the main thread. No
        // failure listener is registered, so after a failed read the labels and the map stay as
        // they were. A missing document makes every getString return null, so each preference
        // becomes an empty array.
        docRef.get().addOnSuccessListener { doc ->
            fun asArray(s: String?): Array<String> = s?.let { arrayOf(it) } ?: arrayOf()

            // asArray turns null into an empty array and a stored value such as "Solo bebo
            // cerveza" into a one-element array, so the map always holds an array and never null.
            val grupoArr = asArray(doc.getString("prefGrupo"))
            // firstOrNull falls back to the current label text, so a missing field leaves the
            // layout's placeholder in place instead of blanking the label.
            grupoPref.text = grupoArr.firstOrNull() ?: grupoPref.text
            preferenciasMap["prefGrupo"] = grupoArr

            val musicaArr = asArray(doc.getString("prefMusica"))
            musicaPref.text = musicaArr.firstOrNull() ?: musicaPref.text
            preferenciasMap["prefMusica"] = musicaArr

            val fumarArr = asArray(doc.getString("prefFumar"))
            fumarPref.text = fumarArr.firstOrNull() ?: fumarPref.text
            preferenciasMap["prefFumar"] = fumarArr

            val alergiasArr = asArray(doc.getString("prefAlergias"))
            alergiasPref.text = alergiasArr.firstOrNull() ?: alergiasPref.text
            preferenciasMap["prefAlergias"] = alergiasArr

            val alcoholArr = asArray(doc.getString("prefAlcohol"))
            alcoholPref.text = alcoholArr.firstOrNull() ?: alcoholPref.text
            preferenciasMap["prefAlcohol"] = alcoholArr

            val idiomaArr = asArray(doc.getString("prefIdioma"))
            idiomaPref.text = idiomaArr.firstOrNull() ?: idiomaPref.text
            preferenciasMap["prefIdioma"] = idiomaArr
        }

        // Funciones click para navegar a seleccionar preferencias
        grupoPref.setOnClickListener {
            // The options are fixed in this call and shown by the selection screen. selected is
            // the cached array, or an empty one if the map has no entry for the key yet. The
            // shared navOptions slide the new screen in from the right and back out on return.
            findNavController().navigate(
                PreferenciasExpFragmentDirections
                    .actionPreferenciasExpFragmentToSeleccionarPrefFragment(
                        key = "prefGrupo",
                        title = "¿Cómo prefieres tus experiencias?",
                        items = arrayOf(
                            "Experiencias grupales",
                            "Experiencias privadas",
                            "No importa, soy sociable"
                        ),
                        selected = preferenciasMap["prefGrupo"] ?: arrayOf()
                    ),
                navOptions
            )
        }

        musicaPref.setOnClickListener {
            findNavController().navigate(
                PreferenciasExpFragmentDirections
                    .actionPreferenciasExpFragmentToSeleccionarPrefFragment(
                        key = "prefMusica",
                        title = "Música",
                        items = arrayOf(
                            "Me gusta todo tipo de música",
                            "Tengo gustos particulares",
                            "Prefiero usar mis audífonos"
                        ),
                        selected = preferenciasMap["prefMusica"] ?: arrayOf()
                    ),
                navOptions
            )
        }

        // This category has seven options, the most of the six. The selected array passed along
        // still holds at most one of them, because the stored field is a single string.
        fumarPref.setOnClickListener {
            findNavController().navigate(
                PreferenciasExpFragmentDirections
                    .actionPreferenciasExpFragmentToSeleccionarPrefFragment(
                        key = "prefFumar",
                        title = "¿Fumas?",
                        items = arrayOf(
                            "Me gusta fumar",
                            "Solo tolero el tabaco",
                            "Solo tolero el canabis",
                            "Ocasionalmente",
                            "No me gusta oler el tabaco",
                            "No me gusta oler el canabis",
                            "No me gusta fumar"
                        ),
                        selected = preferenciasMap["prefFumar"] ?: arrayOf()
                    ),
                navOptions
            )
        }

        alergiasPref.setOnClickListener {
            findNavController().navigate(
                PreferenciasExpFragmentDirections
                    .actionPreferenciasExpFragmentToSeleccionarPrefFragment(
                        key = "prefAlergias",
                        title = "¿Tienes alergias?",
                        items = arrayOf(
                            "No tengo ningun tipo de alergias",
                            "Tengo alergias respiratorias",
                            "Tengo alergias alimentarias",
                            "Tengo mas de dos tipos de alergias"
                        ),
                        selected = preferenciasMap["prefAlergias"] ?: arrayOf()
                    ),
                navOptions
            )
        }

        alcoholPref.setOnClickListener {
            findNavController().navigate(
                PreferenciasExpFragmentDirections
                    .actionPreferenciasExpFragmentToSeleccionarPrefFragment(
                        key = "prefAlcohol",
                        title = "¿Consumes alcohol?",
                        items = arrayOf(
                            "Me gusta probar nuevas bebidas",
                            "Solo bebo cerveza",
                            "Bebo ocasionalmente",
                            "Prefiero evitar lugares donde vendan alcohol"
                        ),
                        selected = preferenciasMap["prefAlcohol"] ?: arrayOf()
                    ),
                navOptions
            )
        }

        idiomaPref.setOnClickListener {
            findNavController().navigate(
                PreferenciasExpFragmentDirections
                    .actionPreferenciasExpFragmentToSeleccionarPrefFragment(
                        key = "prefIdioma",
                        title = "Idioma preferido",
                        items = arrayOf(
                            "Me gusta la diversidad de idiomas",
                            "solo español",
                            "Solo ingles"
                        ),
                        selected = preferenciasMap["prefIdioma"] ?: arrayOf()
                    ),
                navOptions
            )
        }
    }
}
