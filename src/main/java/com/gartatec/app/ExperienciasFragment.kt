/*
 * Lists the active experiences of all guides and sends the user either to a reservation request or
 * to login. onViewCreated binds the view, builds an adapter over experienceList, and then queries
 * the "experiencias" collection group for activo == true. Each result is copied with its Storage
 * image URLs and appended to the list once those URLs arrive. A tap navigates to the reservation
 * screen when a Firebase user is signed in; otherwise it shows a toast and goes to login.
 */
package com.gartatec.app

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.adapters.ExperienceAdapter
import com.lorvilix.gartatec.databinding.FragmentExperienciasBinding
import com.lorvilix.gartatec.models.Experience

class ExperienciasFragment : Fragment(R.layout.fragment_experiencias) {

    private var _binding: FragmentExperienciasBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView. Async callbacks check _binding instead,
     * because this getter throws on null.
     */
    private val binding get() = _binding!!

    private val db by lazy { FirebaseFirestore.getInstance() }
    private val auth by lazy { FirebaseAuth.getInstance() }

    private lateinit var adapter: ExperienceAdapter
    /**
     * Passed to the adapter's constructor. loadExperiences appends to it and reports each
     * insertion by its index.
     */
    private val experienceList = mutableListOf<Experience>()

    private val storage by lazy { FirebaseStorage.getInstance().reference }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentExperienciasBinding.bind(view)

        setupRecyclerView()
        loadExperiences()
    }

    private fun setupRecyclerView() {
        adapter = ExperienceAdapter(experienceList) { experiencia ->

            if (auth.currentUser != null) {
                navigateToReserva(experiencia)

            } else {

                // Guards requireContext and findNavController, which throw once the fragment is
                // detached.
                if (isAdded) {
                    Toast.makeText(
                        requireContext(),
                        "Debes crear una cuenta para reservar una experiencia",
                        Toast.LENGTH_LONG
                    ).show()

                    findNavController().navigate(
                        R.id.action_experienciasFragment_to_loginFragment,
                        null,
                        navAnimations()
                    )

                }
            }
        }

        binding.recyclerExperiencias.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ExperienciasFragment.adapter
        }
    }

    private fun loadExperiences() {
        _binding?.loadingAnimation?.visibility = View.VISIBLE
        // Cleared before the query, so a new onViewCreated, such as on return from the back stack,
        // does not keep the previous entries.
        experienceList.clear()

        db.collectionGroup("experiencias")
            .whereEqualTo("activo", true)
            .get()
            .addOnSuccessListener { result ->
                if (!isAdded || _binding == null) {
                    return@addOnSuccessListener
                }

                Log.d("Firestore", "Tours encontrados: ${result.size()}")
                for (doc in result.documents) {
                    val tour = doc.toObject(Experience::class.java)
                    if (tour != null) {
                        val uidGuia = tour.vendedorId
                        val idTour = tour.idTour
                        // Images load per tour in parallel, so tours reach the list in the order
                        // their URL lists finish, not in query order.
                        cargarImagenesTour(uidGuia, idTour) { urls ->
                            val tourConUrls = tour.copy(imagenes = urls)

                            experienceList.add(tourConUrls)

                            // After add, the new item's index is size - 1. For example, with three
                            // tours already shown, the fourth is inserted at index 3.
                            adapter.notifyItemInserted(experienceList.size - 1)
                        }
                    }

                }

                // Hidden once the query result is handled, which can happen before any image
                // callback has added a tour.
                if (_binding != null) binding.loadingAnimation.visibility = View.GONE

            }
            .addOnFailureListener { e ->
                if (!isAdded || _binding == null) {
                    return@addOnFailureListener
                }

                Log.e("Firestore", "Error al cargar tours: ${e.message}", e)
                _binding?.loadingAnimation?.visibility = View.GONE
            }
    }

    /**
     * Delivers the download URLs of the files under tours/{uidGuia}/{idTour}, leaving out any
     * whose URL fails; an empty folder or a failed listing yields an empty list.
     */
    private fun cargarImagenesTour(uidGuia: String, idTour: String, callback: (List<String>) -> Unit) {
        // With uidGuia "g1" and idTour "t7" the folder is tours/g1/t7. listAll returns its direct
        // files as items.
        val carpetaRef = storage.child("tours/$uidGuia/$idTour")

        carpetaRef.listAll().addOnSuccessListener { resultado ->
            val urls = mutableListOf<String>()
            // Counts the outstanding URL requests. Task listeners run on the main thread by
            // default, so the decrement needs no lock.
            var pendientes = resultado.items.size

            resultado.items.forEach { item ->
                item.downloadUrl.addOnSuccessListener { uri ->
                    urls.add(uri.toString())
                }.addOnCompleteListener {
                    // Fires on the last URL request to finish, failed or not, so an image that
                    // fails is left out and the tour still shows. URLs are in completion order.
                    pendientes--
                    if (pendientes == 0) {
                        callback(urls)
                    }

                }
            }

            // With no items, no completion listener exists, so this is the only path that calls
            // back for an empty folder.
            if (resultado.items.isEmpty()) callback(emptyList())
        }.addOnFailureListener {
            Log.e("Storage", "❌ Error al listar imágenes: ${it.message}")
            callback(emptyList())
        }
    }


    private fun navigateToReserva(experience: Experience) {
        val action = ExperienciasFragmentDirections
            .actionExperienciasFragmentToSolicitarReservaFragment(experience)

        findNavController().navigate(action)
    }

    /**
     * Used for the login navigation. New screens slide in from the right, and a pop reverses the
     * direction.
     */
    private fun navAnimations(): NavOptions =
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .build()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment stays on the back
        // stack.
        _binding = null
    }
}
