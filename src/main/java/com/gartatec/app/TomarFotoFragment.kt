/*
 * Lets the user pick a photo from the gallery or take one with the camera, then opens a preview
 * screen with the photo's uri as a string. All three result launchers are registered in onCreate,
 * before the view exists, and are launched only from the click listeners set in onViewCreated.
 * Taking a photo first checks the camera permission and requests it when missing; the grant
 * callback then opens the camera. The camera writes into a cache file exposed through a
 * FileProvider, whose uri is kept in uriFoto so the TakePicture callback can find the image.
 */
package com.gartatec.app

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lorvilix.gartatec.R
import java.io.File

class TomarFotoFragment : Fragment(R.layout.fragment_tomar_foto) {

    private var uriFoto: Uri? = null

    private lateinit var galeriaLauncher: ActivityResultLauncher<String>
    private lateinit var tomarFotoLauncher: ActivityResultLauncher<Uri>
    private lateinit var permisoCamaraLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera app may outlast this fragment (rotation, process death): the photo's uri
        // comes back with the saved state.
        uriFoto = savedInstanceState?.getParcelable("uriFoto")

        // Registration has to happen during onCreate, before the fragment starts; a null uri means
        // the picker closed without a choice, and nothing happens.
        galeriaLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { navegarAPrevisualizar(it) }
        }

        // TakePicture only reports success, so the image location comes from uriFoto, set in
        // abrirCamara just before launch.
        tomarFotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { tomado ->
            if (tomado && uriFoto != null) {
                navegarAPrevisualizar(uriFoto!!)
            } else {
                Toast.makeText(requireContext(), "No se tomó la foto", Toast.LENGTH_SHORT).show()
            }
        }

        permisoCamaraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { concedido ->
            if (concedido) {
                abrirCamara()
            } else {
                Toast.makeText(requireContext(), "Permiso de cámara denegado", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate, so uriFoto survives recreation while the camera app
        // is open.
        outState.putParcelable("uriFoto", uriFoto)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            findNavController().navigateUp()
        }

        view.findViewById<Button>(R.id.tomarFoto).setOnClickListener {
            if (permisoConcedido(Manifest.permission.CAMERA)) {
                abrirCamara()
            } else {
                permisoCamaraLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        view.findViewById<TextView>(R.id.openGalery).setOnClickListener {
            // The MIME filter limits the picker to images of any type.
            galeriaLauncher.launch("image/*")
        }
    }

    private fun permisoConcedido(permiso: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permiso) == PackageManager.PERMISSION_GRANTED
    }

    private fun abrirCamara() {
        // The file name is fixed, so each new photo overwrites the previous one in the cache.
        val archivoFoto = File(requireContext().cacheDir, "foto_perfil_temp.jpg")
        // The authority must match a FileProvider declared for packageName plus ".fileprovider",
        // or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            archivoFoto
        )
        // Stored before launching so the result callback reads the same uri the camera wrote to.
        uriFoto = uri
        tomarFotoLauncher.launch(uri)
    }

    private fun navegarAPrevisualizar(uri: Uri) {
        // The uri travels as a String because the preview action's argument is a String.
        findNavController().navigate(TomarFotoFragmentDirections.actionTomarFotoFragmentToPrevisualizarFotoFragment(uri.toString()))
    }
}
