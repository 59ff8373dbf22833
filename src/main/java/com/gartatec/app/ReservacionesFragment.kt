/*
 * Lists the signed-in user's reservations. They are loaded once from the user's "reservas"
 * subcollection in Firestore when the view is created. The loaded items fill a local list that is
 * handed to a RecyclerView adapter, and a Lottie animation shows while the request runs. The
 * adapter's four row callbacks open a tour bottom sheet, a chat activity, a guide bottom sheet, or
 * only log a cancel. The three that need the reservation's guide uid do nothing when it is null.
 */
package com.gartatec.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lorvilix.nativos.adapters.ReservaClienteAdapter
import com.lorvilix.gartatec.ChatActivity
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.models.Reserva

class ReservacionesFragment : Fragment(R.layout.fragment_reservaciones) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ReservaClienteAdapter
    private lateinit var lottieLoader: LottieAnimationView
    /**
     * Filled only by cargarReservas. It is passed to the adapter at construction, and
     * notifyDataSetChanged is called after each refill.
     */
    private val listaReservas = mutableListOf<Reserva>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.rvReservasCliente)
        lottieLoader = view.findViewById(R.id.lottieLoader)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // In each callback, return@ReservaClienteAdapter leaves the lambda when uidGuia is null,
        // so no sheet or chat opens for a reservation without a guide.
        adapter = ReservaClienteAdapter(
            listaReservas = listaReservas,
            onMasInfoClick = { reserva ->
                // Abrir bottom sheet con datos del tour
                val sheet = ExperienceBottomSheetFragment(reserva.idTour, reserva.uidGuia ?: return@ReservaClienteAdapter Unit)
                sheet.show(parentFragmentManager, "ExperienceBottomSheet")
            },
            onMensajeClick = { reserva ->
                val intent = Intent(requireContext(), ChatActivity::class.java).apply {
                    // The early return here leaves the outer lambda, not just apply, so
                    // startActivity is skipped too.
                    putExtra("uidGuia", reserva.uidGuia ?: return@ReservaClienteAdapter Unit)
                    // idReserva comes from the Firestore document id set in cargarReservas, not
                    // from the stored fields.
                    putExtra("idReserva", reserva.idReserva)
                }
                startActivity(intent)
            },
            onCancelarClick = { reserva ->
                Log.d("Reservas", "Cancelar → tour ${reserva.idTour}")
            },
            onGuiaClick = { reserva ->
                val sheet = GuiaBottomSheetFragment(reserva.uidGuia ?: return@ReservaClienteAdapter Unit)
                sheet.show(parentFragmentManager, "GuiaBottomSheet")
            }
        )

        recyclerView.adapter = adapter
        // Runs after the adapter is attached, so the success callback's notifyDataSetChanged
        // always has an adapter to refresh.
        cargarReservas()
    }

    private fun cargarReservas() {
        // With no signed-in user the method returns before showLoader, so the list stays empty and
        // no loader or error appears.
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
        showLoader()

        FirebaseFirestore.getInstance()
            .collection("usuarios")
            .document(uid)
            .collection("reservas")
            .get()
            .addOnSuccessListener { snapshot ->
                listaReservas.clear()
                // Clearing first means a repeated load replaces the list instead of appending
                // duplicates. An empty snapshot leaves it empty.
                for (doc in snapshot) {
                    val reserva = doc.toObject(Reserva::class.java)
                    // Overwrites whatever idReserva the document mapped, so each item carries its
                    // own document id.
                    reserva.idReserva = doc.id
                    listaReservas.add(reserva)
                }
                adapter.notifyDataSetChanged()
                hideLoader()
                Log.d("Reservas", "Cargadas: ${listaReservas.size}")
            }
            .addOnFailureListener { e ->
                hideLoader()
                Log.e("Reservas", "Error al cargar: ${e.message}")
                // The failure callback can arrive after the fragment is detached, or while it sits
                // on the back stack without a view, so the Snackbar appears only while it has one.
                view?.let {
                    Snackbar.make(it, "Error al cargar reservas", Snackbar.LENGTH_LONG).show()
                }
            }
    }
    private fun showLoader() {
        // The callbacks can fire after the fragment is removed, and the loader is only touched
        // while it is added.
        if (!isAdded) return
        lottieLoader.visibility = View.VISIBLE
        lottieLoader.playAnimation()
    }

    private fun hideLoader() {
        if (!isAdded) return
        lottieLoader.cancelAnimation()
        lottieLoader.visibility = View.GONE
    }
}
