/*
 * Shows, as four switches, whether the camera, image-reading, notification and fine-location
 * runtime permissions are granted, and lets the user ask for all missing ones in a single system
 * request. validarPermisos copies the current grant state into the switches when the view is
 * created and again on each resume, which is how the screen picks up the outcome of the system
 * dialog. solicitarPermisos checks the same four permissions under the same version rules and
 * requests only those not yet granted.
 */
package com.gartatec.app

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorvilix.gartatec.R

class PermisosFragment : Fragment(R.layout.fragment_permisos) {

    /**
     * Assigned in onViewCreated, and validarPermisos writes to them, so it must only run once the
     * view exists, as it does from onViewCreated and onResume.
     */
    private lateinit var switchCamara: Switch
    private lateinit var switchGaleria: Switch
    private lateinit var switchNotificaciones: Switch
    private lateinit var switchUbicacion: Switch

    /**
     * The request is made through the activity, so this code comes back to the activity's
     * permission-result callback, not to this fragment.
     */
    private val REQUEST_CODE = 101

    /** From Android 13 reading images is READ_MEDIA_IMAGES; READ_EXTERNAL_STORAGE is never granted there. */
    private val permisoGaleria = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inicializar switches
        switchCamara = view.findViewById(R.id.switchCamara)
        switchGaleria = view.findViewById(R.id.switchGaleria)
        switchNotificaciones = view.findViewById(R.id.switchNotificaciones)
        switchUbicacion = view.findViewById(R.id.switchUbicacion)

        val btnSolicitarPermisos = view.findViewById<View>(R.id.btnSolicitarPermisos)
        val closePermisos = view.findViewById<View>(R.id.closePermisos)

        // Cerrar Fragment
        closePermisos.setOnClickListener {
            // Going through the dispatcher makes the close icon act like the system back press,
            // including any registered back callbacks.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Botón para solicitar permisos manualmente
        btnSolicitarPermisos.setOnClickListener {
            solicitarPermisos()
        }

        // Verificar estado actual de permisos
        validarPermisos()
    }

    /** The system's permission dialog pauses this screen; back from it the switches show the result. */
    override fun onResume() {
        super.onResume()
        validarPermisos()
    }

    /**
     * The switches reflect the grant state only at the moment this runs: from onViewCreated and on
     * each resume.
     */
    private fun validarPermisos() {
        // Cámara
        switchCamara.isChecked =
            permisoConcedido(android.Manifest.permission.CAMERA)

        // Galería / almacenamiento
        switchGaleria.isChecked =
            permisoConcedido(permisoGaleria)

        // Notificaciones (Android 13+; before that they need no permission)
        switchNotificaciones.isChecked = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            permisoConcedido(android.Manifest.permission.POST_NOTIFICATIONS)

        // Ubicación
        switchUbicacion.isChecked =
            permisoConcedido(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * requireContext throws if the fragment is not attached, so this is only called from view
     * setup, resume and click handling.
     */
    private fun permisoConcedido(permiso: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permiso
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun solicitarPermisos() {
        val permisosFaltantes = mutableListOf<String>()

        if (!permisoConcedido(android.Manifest.permission.CAMERA))
            permisosFaltantes.add(android.Manifest.permission.CAMERA)

        if (!permisoConcedido(permisoGaleria))
            permisosFaltantes.add(permisoGaleria)

        // Below Android 13 notifications are not requested, which matches validarPermisos showing
        // them as granted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !permisoConcedido(android.Manifest.permission.POST_NOTIFICATIONS))
            permisosFaltantes.add(android.Manifest.permission.POST_NOTIFICATIONS)

        if (!permisoConcedido(android.Manifest.permission.ACCESS_FINE_LOCATION))
            permisosFaltantes.add(android.Manifest.permission.ACCESS_FINE_LOCATION)

        // Example: on Android 13 with camera and location already granted, the list holds
        // READ_MEDIA_IMAGES and POST_NOTIFICATIONS, so the dialog asks only for those two. When
        // nothing is missing, no dialog appears and the toast is shown instead.
        if (permisosFaltantes.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                permisosFaltantes.toTypedArray(),
                REQUEST_CODE
            )
        } else {
            Toast.makeText(
                requireContext(),
                "Todos los permisos ya están concedidos ✅",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
