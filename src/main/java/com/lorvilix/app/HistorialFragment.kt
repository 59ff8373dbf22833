/*
 * Loads the signed-in user's trip history from Firestore and shows it in a list, with a loading
 * animation and an empty-state message. The inflated view is wired to an adapter and layout
 * manager in onViewCreated, which then starts the load. cargarHistorial queries
 * usuarios/{uid}/historialViajes newest first, maps each document to a HistorialViaje, hides the
 * loader and either fills the adapter or shows the empty message.
 */
package com.lorvilix.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.lorvilix.gartatec.HistorialAdapter
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.models.HistorialViaje

class HistorialFragment : Fragment() {

    private val db = FirebaseFirestore.getInstance()
    /**
     * Read once when the fragment is constructed, so a later sign-in or sign-out is not picked up;
     * with no current user this falls back to an empty string.
     */
    private val uidCliente = FirebaseAuth.getInstance().currentUser?.uid ?: ""

    private lateinit var recyclerView: RecyclerView
    private lateinit var lottieLoader: LottieAnimationView
    private lateinit var tvEmpty: TextView
    private lateinit var adapter: HistorialAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_historial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recyclerHistorialCliente)
        lottieLoader = view.findViewById(R.id.lottieLoader)
        tvEmpty = view.findViewById(R.id.tvEmptyHistorial)

        adapter = HistorialAdapter()

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Must run after the lateinit views and adapter are assigned above, because
        // cargarHistorial touches them and would otherwise throw
        // UninitializedPropertyAccessException.
        cargarHistorial()
    }

    private fun cargarHistorial() {
        lottieLoader.visibility = View.VISIBLE
        // Hidden on every load so an earlier empty or error state does not stay on screen while
        // the new query runs.
        tvEmpty.visibility = View.GONE

        // Firestore omits documents that lack the ordered timestamp field, so such trips never
        // reach the mapping below.
        db.collection("usuarios")
            .document(uidCliente)
            .collection("historialViajes")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { result ->
                // Documents without nombreTour or idGuia are skipped
                val lista = result.documents.mapNotNull { doc ->
                    val id = doc.id
                    val nombreTour = doc.getString("nombreTour") ?: return@mapNotNull null
                    // A missing guide name keeps the trip with placeholder text, unlike a missing
                    // tour name or guide id, which drop it.
                    val nombreGuia = doc.getString("nombreGuia") ?: "Guía desconocido"
                    val idGuia = doc.getString("idGuia") ?: return@mapNotNull null
                    val timestamp = doc.getTimestamp("timestamp")
                    // Stored as a Double and narrowed to Float; a missing rating becomes 0f, for
                    // example an absent calificacionGuia shows as 0.
                    val calificacion = doc.getDouble("calificacionGuia")?.toFloat() ?: 0f

                    HistorialViaje(
                        id,
                        nombreTour,
                        nombreGuia,
                        idGuia,
                        timestamp,
                        calificacion
                    )
                }

                lottieLoader.visibility = View.GONE

                // An empty result leaves the adapter untouched and shows the message instead.
                if (lista.isEmpty()) {
                    tvEmpty.visibility = View.VISIBLE
                } else {
                    adapter.submitList(lista)
                }
            }
            .addOnFailureListener { e ->
                lottieLoader.visibility = View.GONE
                // A failure shows the same message as an empty history, so the cause appears only
                // in the log.
                tvEmpty.visibility = View.VISIBLE
                Log.e("HistorialFragment", "❌ Error al cargar historial: ${e.message}")
            }
    }
}
