/*
 * Shows one experience's details in a bottom sheet, read from Firestore each time the view is
 * created. The caller passes a tour id and a guide uid. onCreateView binds the five text views and
 * then starts the read, and its success listener fills them in. The document path is
 * tours/{uidGuia}/experiencias/{idTour}.
 */
package com.gartatec.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.models.Experience

class ExperienceBottomSheetFragment() : BottomSheetDialogFragment() {

    // The system re-creates a shown sheet (rotation, process restore) with no arguments to the
    // constructor, so idTour and uidGuia travel in the fragment's arguments.
    constructor(idTour: String, uidGuia: String) : this() {
        arguments = bundleOf("idTour" to idTour, "uidGuia" to uidGuia)
    }

    /**
     * Read from the arguments on each access. requireArguments throws if no arguments were set,
     * and the !! throws if the key is missing.
     */
    private val idTour: String get() = requireArguments().getString("idTour")!!
    private val uidGuia: String get() = requireArguments().getString("uidGuia")!!

    private lateinit var tvNombreExp: TextView
    private lateinit var tvHoraInicio: TextView
    private lateinit var tvDuracion: TextView
    private lateinit var tvUbiSalida: TextView
    private lateinit var tvDescripcion: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.bottom_sheet_experiencia, container, false)

        tvNombreExp = view.findViewById(R.id.tvNombreExp)
        tvHoraInicio = view.findViewById(R.id.tvHoraInicio)
        tvDuracion = view.findViewById(R.id.tvDuracion)
        tvUbiSalida = view.findViewById(R.id.tvUbiSalida)
        tvDescripcion = view.findViewById(R.id.tvDescripcion)

        val btnCerrar = view.findViewById<View>(R.id.btnCerrar)
        btnCerrar.setOnClickListener {
            dismiss()
        }

        // Must run after the findViewById calls, since the success listener writes to the lateinit
        // views.
        cargarDatosDeFirestore()

        return view
    }

    private fun cargarDatosDeFirestore() {
        val firestore = FirebaseFirestore.getInstance()

        firestore.collection("tours")
            .document(uidGuia)
            .collection("experiencias")
            .document(idTour)
            .get()
            .addOnSuccessListener { document ->
                val tour = document.toObject(Experience::class.java)

                // toObject returns null when the document does not exist, so a missing tour only
                // logs and leaves the views as inflated.
                if (tour != null) {
                    tvNombreExp.text = tour.nombre
                    // For example, a horaInicio of "9:00" shows as "9:00 Hrs".
                    tvHoraInicio.text = tour.horaInicio + " Hrs"
                    tvDuracion.text = tour.duracion + " Hrs"
                    tvUbiSalida.text = tour.ubicacion
                    tvDescripcion.text = tour.descripcion
                } else {
                    Log.e("BottomSheet", "Tour no encontrado: $idTour")
                }
            }
            .addOnFailureListener {
                // A failed read leaves the sheet open with the layout's own text.
                Log.e("BottomSheet", "Error al cargar la experiencia: ${it.message}")
            }
    }
}
