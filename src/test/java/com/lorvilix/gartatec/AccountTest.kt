/*
 * Drives the profile screen's account, help, permission, history, report and legal flows end to
 * end on the app that AppTest starts. Most tests begin with openFromProfile, which signs in, seeds
 * the user document, launches the app, selects the profile tab and taps one row. Extra data is
 * seeded either before opening or after it, before the action that reads it. Assertions read back
 * the database, the signed-in user, the current destination, switch states and the latest toast.
 */
package com.lorvilix.gartatec

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountTest : AppTest() {

    /**
     * The user document is written after signing in and before launch, so the profile screen finds
     * it on its first load.
     */
    private fun openFromProfile(row: Int) {
        signIn()
        put("usuarios/cliente1", mapOf("nombre" to "Ana", "email" to "ana@example.com"))
        launch()
        tab(R.id.miPerfilFragment)
        click(row)
    }

    private fun app() = RuntimeEnvironment.getApplication()

    @Test
    fun helpCloseGoesBack() {
        openFromProfile(R.id.tvAyuda)
        assertEquals(R.id.ayudaFragment, destination())
        // Reopening after the close checks that the row still navigates once the help screen has
        // been popped.
        click(R.id.closeCentroAyuda)
        assertEquals(R.id.miPerfilFragment, destination())
        click(R.id.tvAyuda)
        assertEquals(R.id.ayudaFragment, destination())
    }

    @Test
    fun deleteAccountRemovesReservationsUserAndSignsOut() {
        openFromProfile(R.id.tvAyuda)
        // Reservations are seeded after opening but before the delete. The test expects the
        // subcollection documents gone as well as the parent, since Firestore does not remove
        // subcollections with their parent document.
        put("usuarios/cliente1/reservas/r1", mapOf("nombreTour" to "A"))
        put("usuarios/cliente1/reservas/r2", mapOf("nombreTour" to "B"))
        click(R.id.deleteCuenta)
        confirmDialog()
        assertNull(doc("usuarios/cliente1/reservas/r1"))
        assertNull(doc("usuarios/cliente1/reservas/r2"))
        assertNull(doc("usuarios/cliente1"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun deleteAccountNeedsARecentSignInAndKeepsTheDataUntilThen() {
        openFromProfile(R.id.tvAyuda)
        put("usuarios/cliente1/reservas/r1", mapOf("nombreTour" to "A"))
        // Advancing the main looper clock six minutes ages the sign-in before the delete. The
        // assertions then require the error toast and require the reservation, the user document
        // and the session all to survive.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6))
        click(R.id.deleteCuenta)
        confirmDialog()
        assertEquals("Error al eliminar cuenta ❌", toast())
        assertEquals("A", doc("usuarios/cliente1/reservas/r1")!!["nombreTour"])
        assertEquals("Ana", doc("usuarios/cliente1")!!["nombre"])
        assertEquals("cliente1", FirebaseAuth.getInstance().currentUser?.uid)
    }

    @Test
    fun deleteAccountFinishesWhenTheUserLeavesMeanwhile() {
        openFromProfile(R.id.tvAyuda)
        click(R.id.deleteCuenta)
        // Only the positive button is clicked, with no idle, so the delete is still pending when
        // leave pops the screen. The work must still finish, and the app must stay on the profile
        // screen instead of jumping to login.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        leave(R.id.closeCentroAyuda)
        idle()
        assertNull(doc("usuarios/cliente1"))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.miPerfilFragment, destination())
    }

    @Test
    fun signOutGoesToLogin() {
        openFromProfile(R.id.tvAyuda)
        click(R.id.closeCoutn)
        confirmDialog()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun callSupportNeedsThePermission() {
        openFromProfile(R.id.tvAyuda)
        click(R.id.llamadaSoporte)
        assertEquals("Se requiere permiso para realizar llamadas", toast())
        // Without the permission, one tap must both toast and request CALL_PHONE. Robolectric
        // records the request as a started activity with the request-permissions action.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)

        // After granting, the same row must start an ACTION_CALL intent with the support number.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE)
        click(R.id.llamadaSoporte)
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+525550000000", call.dataString)
    }

    @Test
    fun emailSupportOpensTheReportAndWhatsAppNeedsTheApp() {
        openFromProfile(R.id.tvAyuda)
        // checkActivities(true) makes intents for unregistered activities fail to resolve, so the
        // messaging-app row sees its app as missing and toasts.
        shadowOf(app()).checkActivities(true)
        click(R.id.whatsapp)
        assertEquals("WhatsApp no está instalado", toast())

        click(R.id.correoSoporte)
        // The support-mail row opens the report screen with its own title argument instead of
        // leaving the app.
        assertEquals(R.id.reportarIncidenteFragment, destination())
        assertEquals("Correo Soporte", text(R.id.tituloReporte))
    }

    @Test
    fun permissionsShowTheirStateAndAskForTheMissingOnes() {
        // Only the camera is granted up front. The switches must read camera on and the rest off,
        // and the request button must ask for exactly the three missing permissions in that order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openFromProfile(R.id.tvAyuda)
        click(R.id.permisos)
        assertEquals(listOf(true, false, false, false), listOf(R.id.switchCamara, R.id.switchGaleria, R.id.switchNotificaciones,
            R.id.switchUbicacion).map { activity.findViewById<Switch>(it).isChecked })
        click(R.id.btnSolicitarPermisos)
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // The user allows them in the system dialog, which pauses the screen until it closes.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // Pausing and resuming stands for the system dialog closing. The switches are expected to
        // refresh on resume.
        controller.pause().resume()
        idle()
        assertEquals(listOf(true, true, true, true), listOf(R.id.switchCamara, R.id.switchGaleria, R.id.switchNotificaciones,
            R.id.switchUbicacion).map { activity.findViewById<Switch>(it).isChecked })
        click(R.id.btnSolicitarPermisos)
        assertEquals("Todos los permisos ya están concedidos ✅", toast())
    }

    @Test
    fun historyListsNewestFirstAndSkipsIncompleteTrips() {
        signIn()
        // v1 has a guide and a rating, v2 a guide only, and v3 no idGuia. Two rows are expected,
        // newest first, so v2 leads. Because no guide document is seeded, its name falls back to
        // the unknown-guide text.
        put("usuarios/cliente1/historialViajes/v1", mapOf("nombreTour" to "Antiguo", "idGuia" to "g1", "timestamp" to Timestamp(1000, 0), "calificacionGuia" to 4))
        put("usuarios/cliente1/historialViajes/v2", mapOf("nombreTour" to "Reciente", "idGuia" to "g1", "timestamp" to Timestamp(2000, 0)))
        put("usuarios/cliente1/historialViajes/v3", mapOf("nombreTour" to "Sin guía", "timestamp" to Timestamp(3000, 0)))
        openFromProfile(R.id.tvAyuda)
        click(R.id.historial)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerHistorialCliente)
        // The list is found first and then idled, because its rows are loaded by callbacks that
        // run on the looper.
        idle()
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Reciente", first.findViewById<android.widget.TextView>(R.id.txtNombreTour).text.toString())
        assertEquals("Guía desconocido", first.findViewById<android.widget.TextView>(R.id.txtGuiaName).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvEmptyHistorial).visibility)
    }

    @Test
    fun emptyHistoryShowsTheMessage() {
        openFromProfile(R.id.tvAyuda)
        click(R.id.historial)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEmptyHistorial).visibility)
    }

    @Test
    fun incidentReportNeedsTypeAndDescriptionAndIsStored() {
        openFromProfile(R.id.tvRepInci)
        assertEquals("Reporte de incidente", text(R.id.tituloReporte))
        type(R.id.etTipoInci, "Retraso")
        click(R.id.reportar)
        assertEquals("Escribe el tipo y la descripción", toast())
        // An empty collection shows that validation stopped before anything was written.
        assertTrue(db.collection("reportes").get().result.isEmpty)

        type(R.id.etDescInci, "El guía llegó tarde")
        click(R.id.reportar)
        // single() also requires exactly one stored report, so the earlier rejected tap left
        // nothing and the save ran once.
        val reporte = db.collection("reportes").get().result.documents.single()
        assertEquals(listOf("cliente1", "Reporte de incidente", "Retraso", "El guía llegó tarde"),
            listOf("uid", "titulo", "tipo", "descripcion").map { reporte.getString(it) })
        assertEquals("Reporte enviado ✅", toast())
        assertEquals(R.id.miPerfilFragment, destination())
    }

    @Test
    fun reportWithPhotoUploadsItFirst() {
        openFromProfile(R.id.tvRepInci)
        // A two-byte temp file lets the upload be compared byte for byte.
        val foto = java.io.File.createTempFile("incidente", ".jpg").apply { writeBytes(byteArrayOf(5, 6)) }
        click(R.id.upPhotoInci)
        val galeria = shadowOf(activity).nextStartedActivityForResult
        // The gallery result is delivered to the pending activity request, which reaches
        // galeriaLauncher and sets the photo.
        shadowOf(activity).receiveResult(galeria.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(foto)))
        idle()
        type(R.id.etTipoInci, "Objeto perdido")
        type(R.id.etDescInci, "Olvidé mi mochila")
        click(R.id.reportar)
        val ruta = db.collection("reportes").get().result.documents.single().getString("foto")!!
        // The stored foto value is a storage path, so it resolves through reference.child. Here
        // the download URL points at a local file whose bytes must equal the uploaded ones.
        val subida = com.google.firebase.storage.FirebaseStorage.getInstance().reference.child(ruta).downloadUrl.result
        assertTrue(java.io.File(subida.path!!).readBytes().contentEquals(byteArrayOf(5, 6)))
    }

    @Test
    fun privacyAndTermsShowAndClose() {
        openFromProfile(R.id.tvPriv)
        assertEquals("Aviso de privacidad", text(R.id.tituloPrivacidad))
        click(R.id.closePrivacidad)
        // Tapping tvInfoLegal after closing privacy checks that the profile was showing again
        // between the two screens.
        click(R.id.tvInfoLegal)
        assertEquals(R.id.terminosCondicionesFragment, destination())
        click(R.id.closetercon)
        assertEquals(R.id.miPerfilFragment, destination())
    }
}
