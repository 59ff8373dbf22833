/*
 * Collects a type and a description, and optionally a gallery photo, then saves one document per
 * submission. The submit listener checks the input, disables the button and builds the map. It
 * then either calls guardar at once or first uploads the photo and calls guardar with the storage
 * path added. foto is written by the gallery callback and read at submit. binding is cleared in
 * onDestroyView, and the later callbacks check isAdded or the nullable binding because they can
 * arrive after the view is gone.
 */
package com.gartatec.app

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.databinding.FragmentReportarIncidenteBinding

/**
 * An incident report, or a message to support when opened as "Correo Soporte": stored in the
 * reportes collection, with the attached photo uploaded to Storage first.
 */
class ReportarIncidenteFragment : Fragment(R.layout.fragment_reportar_incidente) {

    /**
     * The titulo argument both labels the screen and is stored in the report, so one screen serves
     * every kind of report it is opened for.
     */
    private val args: ReportarIncidenteFragmentArgs by navArgs()
    private var foto: Uri? = null
    private var binding: FragmentReportarIncidenteBinding? = null

    /**
     * Registered as a field initializer, because launchers must be registered before the fragment
     * starts. A null uri (picker cancelled) leaves any earlier photo in place.
     */
    private val galeriaLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            foto = uri
            binding?.upPhotoInci?.text = "Foto adjunta ✅"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored in the field for callbacks that may outlive the view. The local copy shadows it
        // for the listeners below.
        val binding = FragmentReportarIncidenteBinding.bind(view).also { binding = it }

        binding.tituloReporte.text = args.titulo
        binding.closeRepInci.setOnClickListener { findNavController().navigateUp() }
        binding.upPhotoInci.setOnClickListener { galeriaLauncher.launch("image/*") }

        binding.reportar.setOnClickListener {
            // Trimmed first, so input made only of spaces is rejected like empty input.
            val tipo = binding.etTipoInci.text.toString().trim()
            val descripcion = binding.etDescInci.text.toString().trim()
            if (tipo.isEmpty() || descripcion.isEmpty()) {
                toast("Escribe el tipo y la descripción")
                return@setOnClickListener
            }
            // Disabled before any network call, so repeated taps cannot create duplicate reports.
            // Only the failure paths turn it back on.
            binding.reportar.isEnabled = false
            val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
            val reporte = mutableMapOf<String, Any?>(
                "uid" to uid,
                "titulo" to args.titulo,
                "tipo" to tipo,
                "descripcion" to descripcion,
                "timestamp" to FieldValue.serverTimestamp()
            )
            // Copied to a local so the upload uses the photo chosen at tap time, even if the field
            // changes while the upload runs.
            val uri = foto
            if (uri == null) {
                guardar(reporte)
            } else {
                // The file name is the uid plus the current time in milliseconds, so two uploads
                // by one user in different milliseconds get separate files.
                val ref = FirebaseStorage.getInstance().reference.child("reportes/$uid/${System.currentTimeMillis()}.jpg")
                // On success the map gains a foto entry holding the storage path rather than a
                // download URL. The tests resolve that path back through the storage reference.
                ref.putFile(uri)
                    .addOnSuccessListener { guardar(reporte + ("foto" to ref.path)) }
                    .addOnFailureListener {
                        binding.reportar.isEnabled = true
                        toast("No se pudo subir la foto")
                    }
            }
        }
    }

    /**
     * Adds the map as a new auto-id document in reportes; Firestore fills in the server timestamp.
     * Navigation runs only if the fragment is still attached.
     */
    private fun guardar(reporte: Map<String, Any?>) {
        FirebaseFirestore.getInstance().collection("reportes").add(reporte)
            .addOnSuccessListener {
                toast("Reporte enviado ✅")
                if (isAdded) findNavController().navigateUp()
            }
            .addOnFailureListener {
                binding?.reportar?.isEnabled = true
                toast("No se pudo enviar el reporte")
            }
    }

    /**
     * Drops the message when the fragment is detached, since requireContext would throw then.
     */
    private fun toast(msg: String) {
        if (isAdded) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
