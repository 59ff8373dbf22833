/*
 * Shows one guide's profile in a bottom sheet, taking the profile's key from the fragment
 * arguments. onCreateView inflates the layout and returns it at once. The "vendedor" Firestore
 * document for that key is fetched in the background, and its callback later fills the name,
 * agency, certification, description, age and rating. The profile image lookup in Firebase Storage
 * starts only after that document exists, and Glide loads the returned URL into the image view.
 * The key must be in the arguments before onCreateView runs.
 */
package com.gartatec.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.lorvilix.gartatec.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GuiaBottomSheetFragment() : BottomSheetDialogFragment() {

    // The system re-creates a shown sheet (rotation, process restore) with no arguments to the
    // constructor, so uidGuia travels in the fragment's arguments.
    constructor(uidGuia: String) : this() {
        arguments = bundleOf("uidGuia" to uidGuia)
    }

    /**
     * Read again on every access. It throws if the fragment has no arguments or if the "uidGuia"
     * key is absent.
     */
    private val uidGuia: String get() = requireArguments().getString("uidGuia")!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("GuiaBottomSheet", "UID recibido: $uidGuia")

        val view = inflater.inflate(R.layout.bottomsheet_guia, container, false)

        val imgProfil = view.findViewById<ImageView>(R.id.imgProfilBottomSheet)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBarGuia)
        val txtNombre = view.findViewById<TextView>(R.id.nameGuiaBottom)
        val txtAgencia = view.findViewById<TextView>(R.id.nameAgencia)
        val txtEdad = view.findViewById<TextView>(R.id.edadBottom)
        val txtCertificacion = view.findViewById<TextView>(R.id.certificacionInahNum)
        val txtDescripcion = view.findViewById<TextView>(R.id.descripcionBottom)

        // Obtener datos del vendedor desde Firestore
        FirebaseFirestore.getInstance().collection("vendedor")
            .document(uidGuia)
            .get()
            .addOnSuccessListener { doc ->
                Log.d("GuiaBottomSheet", "Documento Firestore: ${doc.data}")

                // A missing document changes no view, so the layout's own default texts stay on
                // screen.
                if (doc.exists()) {
                    // Both name parts default to empty. A missing surname therefore still leaves a
                    // trailing space in the displayed name.
                    val nombre = doc.getString("nombre") ?: ""
                    val apellido = doc.getString("apellido") ?: ""
                    val agencia = doc.getString("agencia") ?: "—"
                    val certificacion = doc.getString("certificacionINAH") ?: "No cuenta con certificación INAH"
                    val descripcion = doc.getString("Desc") ?: "—"
                    // A missing or non-numeric rate becomes 0.0, so the rating bar shows no stars.
                    val rate = doc.getDouble("rate") ?: 0.0

                    // Calcular edad
                    val fechaNac = doc.getString("nacFecha")
                    val edad = if (fechaNac != null) {
                        try {
                            // With a two-digit "yy" pattern, SimpleDateFormat places the year
                            // within 80 years before and 20 years after now. For example,
                            // "15/03/95" parses as 1995. The parser is lenient by default, so
                            // out-of-range days roll over into the next month.
                            val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
                            // Unparseable text throws ParseException, which the catch below turns
                            // into "—".
                            val nacimiento = sdf.parse(fechaNac)
                            val hoy = Calendar.getInstance()
                            val fechaN = Calendar.getInstance().apply { time = nacimiento!! }

                            // The birthday is not yet reached this year if today's month and day
                            // are earlier. Example: a year gap of 30, today 1 February, birthday
                            // 15 March gives 29.
                            var años = hoy.get(Calendar.YEAR) - fechaN.get(Calendar.YEAR)
                            // Month times 100 plus day gives one comparable number. Calendar.MONTH
                            // is zero-based on both sides, so 1 February is 101 and 15 March is
                            // 215.
                            if (hoy.get(Calendar.MONTH) * 100 + hoy.get(Calendar.DAY_OF_MONTH) <
                                fechaN.get(Calendar.MONTH) * 100 + fechaN.get(Calendar.DAY_OF_MONTH)) {
                                años--
                            }
                            años.toString()
                        } catch (e: Exception) {
                            // Any failure in the age block, including a null parse result hitting
                            // the !! above, ends here with "—".
                            Log.e("GuiaBottomSheet", "Error al calcular edad: ${e.message}")
                            "—"
                        }
                    } else {
                        Log.w("GuiaBottomSheet", "nacFecha está vacío o nulo")
                        "—"
                    }

                    // Asignar al layout
                    txtNombre.text = "$nombre $apellido"
                    txtAgencia.text = agencia
                    txtCertificacion.text = certificacion
                    txtDescripcion.text = descripcion
                    // When the age is unknown, this shows "— años".
                    txtEdad.text = "$edad años"
                    ratingBar.rating = rate.toFloat()

                    // Cargar foto de perfil desde Firebase Storage
                    val storageRef = FirebaseStorage.getInstance().reference
                        .child("vendedores/$uidGuia/profile.jpg")

                    // The URL lookup runs asynchronously. If it fails, for example because no
                    // profile.jpg exists at that path, the failure listener shows the default
                    // person icon instead.
                    storageRef.downloadUrl
                        .addOnSuccessListener { uri ->
                            // The sheet may have been dismissed meanwhile.
                            if (!isAdded) return@addOnSuccessListener
                            Glide.with(requireContext())
                                .load(uri)
                                .placeholder(R.drawable.baseline_person_24)
                                .into(imgProfil)
                            Log.d("GuiaBottomSheet", "Imagen cargada desde: $uri")
                        }
                        .addOnFailureListener {
                            Log.e("GuiaBottomSheet", "No se pudo cargar foto de perfil")
                            imgProfil.setImageResource(R.drawable.baseline_person_24)
                        }

                } else {
                    Log.e("GuiaBottomSheet", "Documento no existe para uidGuia: $uidGuia")
                }
            }
            .addOnFailureListener {
                Log.e("GuiaBottomSheet", "Error al cargar datos: ${it.message}")
            }

        // The view is returned before Firestore answers, so the fields are filled in only when the
        // callbacks arrive.
        return view
    }
}
