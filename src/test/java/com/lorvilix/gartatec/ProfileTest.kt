package com.lorvilix.gartatec

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

class ProfileTest : AppTest() {

    private fun openProfile() {
        signIn()
        put("usuarios/cliente1", mapOf("nombre" to "Ana", "email" to "ana@example.com", "rating" to 4))
        // Only prefGrupo is set, so the other preferences start empty.
        put("usuarios/cliente1/PrefExp/datos", mapOf("prefGrupo" to "Experiencias grupales"))
        launch()
        tab(R.id.miPerfilFragment)
    }

    @Test
    fun profileShowsUserPreferencesAndBiographyPrompt() {
        openProfile()
        assertEquals("Ana", text(R.id.tvName))
        // No telefono is stored, so the number shows as +52 followed by a dash.
        assertEquals("+52 —", text(R.id.tvTel))
        assertEquals("Experiencias grupales", text(R.id.prefTipExp))
        // No language preference is stored, so Sin preferencia is shown.
        assertEquals("Sin preferencia", text(R.id.idioma))
        assertEquals("Escribe una minibiografía", text(R.id.addMinibio))
        click(R.id.addMinibio)
        assertEquals(R.id.editarCampoFragment, destination())
        assertEquals("Biografía", text(R.id.tvTitulo))
    }

    @Test
    fun signOutFromProfileAsksAndGoesToLogin() {
        openProfile()
        click(R.id.tvCerrarSesion)
        confirmDialog()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun profileWithoutUserGoesToLogin() {
        launch()
        tab(R.id.miPerfilFragment)
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun editorRefusesEmptyValueAndSavesName() {
        openProfile()
        click(R.id.editInfo)
        click(R.id.nameUpdate)
        assertEquals("Ana", text(R.id.etCampo))
        // A single space counts as empty.
        type(R.id.etCampo, " ")
        click(R.id.btnGuardar)
        assertEquals("El campo no puede estar vacío", toast())
        type(R.id.etCampo, "Ana María")
        click(R.id.btnGuardar)
        assertEquals("Ana María", doc("usuarios/cliente1")!!["nombre"])
        assertEquals(R.id.informacionPersonalFragment, destination())
    }

    @Test
    fun editorSavesWhenTheUserLeavesBeforeTheWriteEnds() {
        openProfile()
        click(R.id.editInfo)
        click(R.id.nameUpdate)
        type(R.id.etCampo, "Ana María")
        // No idle between saving and closing, so the write is still pending when the editor
        // closes.
        activity.findViewById<android.view.View>(R.id.btnGuardar).performClick()
        leave(R.id.btnclose)
        idle()
        assertEquals("Ana María", doc("usuarios/cliente1")!!["nombre"])
        assertEquals(R.id.informacionPersonalFragment, destination())
    }

    @Test
    fun birthDateIsFormattedAndChecked() {
        openProfile()
        click(R.id.editInfo)
        click(R.id.fechaNac)
        // Slashes are added as digits are typed: 0102 shows as 01/02 and fails the dd/mm/aaaa
        // check, while 01021990 becomes 01/02/1990 and saves.
        type(R.id.etCampo, "0102")
        assertEquals("01/02", text(R.id.etCampo))
        click(R.id.btnGuardar)
        assertEquals("Formato inválido. Usa dd/mm/aaaa", toast())
        type(R.id.etCampo, "01021990")
        assertEquals("01/02/1990", text(R.id.etCampo))
        click(R.id.btnGuardar)
        assertEquals("01/02/1990", doc("usuarios/cliente1")!!["fechaNacimiento"])
    }

    @Test
    fun phoneIsVerifiedWithItsCode() {
        openProfile()
        System.setProperty("gartatec.auth.testPhoneNumbers", "+525512345678=654321")
        click(R.id.editInfo)
        click(R.id.telUpdate)
        // Nine digits are refused; ten digits with spaces are accepted below.
        type(R.id.etCampo, "551234567")
        click(R.id.btnGuardar)
        assertEquals("El número debe tener 10 dígitos", toast())
        type(R.id.etCampo, "55 1234 5678")
        // A second tap before the code is sent opens the code screen once.
        activity.findViewById<android.view.View>(R.id.btnGuardar).performClick()
        click(R.id.btnGuardar)
        assertEquals(R.id.verificarCodigoFragment, destination())
        // The country code +52 is prefixed and the spaces are dropped.
        assertEquals("+525512345678", text(R.id.tvNumero))
        click(R.id.btnVerificar)
        assertEquals("Escribe el código que recibiste", text(R.id.tvMensaje))
        type(R.id.etCodigo, "000000")
        click(R.id.btnVerificar)
        assertEquals("Código incorrecto", text(R.id.tvMensaje))
        assertNull(doc("usuarios/cliente1")!!["telefono"])
        type(R.id.etCodigo, "654321")
        click(R.id.btnVerificar)
        assertEquals("+525512345678", doc("usuarios/cliente1")!!["telefono"])
        assertEquals(R.id.informacionPersonalFragment, destination())
    }

    @Test
    fun spanishNumberVerifiedAtOnceIsSaved() {
        openProfile()
        FirebaseAuth.getInstance().firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber("+34612345678", "123456")
        click(R.id.editInfo)
        click(R.id.telUpdate)
        // Position 3 of the country list is the +34 entry that the saved number carries.
        activity.findViewById<android.widget.Spinner>(R.id.listaNumero).setSelection(3)
        idle()
        type(R.id.etCampo, "612 345 678")
        click(R.id.btnGuardar)
        assertEquals("Verificación automática completada", toast())
        assertEquals("+34612345678", doc("usuarios/cliente1")!!["telefono"])
        assertEquals(R.id.informacionPersonalFragment, destination())
    }

    @Test
    fun preferenceIsChosenAndSavedButNotWithoutChoice() {
        openProfile()
        click(R.id.updateInfo)
        assertEquals("Experiencias grupales", text(R.id.grupoPref))
        click(R.id.musicaPref)
        assertEquals("Música", text(R.id.tituloSeleccion))
        // Nothing chosen yet: the save stays on the selection screen and writes no prefMusica.
        click(R.id.btnGuardarSeleccion)
        assertEquals(R.id.seleccionarPrefFragment, destination())
        assertNull(doc("usuarios/cliente1/PrefExp/datos")!!["prefMusica"])

        val grupo = activity.findViewById<RadioGroup>(R.id.radioGroupSeleccion)
        (grupo.getChildAt(2) as RadioButton).performClick()
        click(R.id.btnGuardarSeleccion)
        assertEquals("Prefiero usar mis audífonos", doc("usuarios/cliente1/PrefExp/datos")!!["prefMusica"])
        // Saving one preference keeps the others in the same document.
        assertEquals("Experiencias grupales", doc("usuarios/cliente1/PrefExp/datos")!!["prefGrupo"])
        assertEquals(R.id.preferenciasExpFragment, destination())
        assertEquals("Prefiero usar mis audífonos", text(R.id.musicaPref))

        // Leaving before the write ends keeps the choice and this screen.
        click(R.id.musicaPref)
        (activity.findViewById<RadioGroup>(R.id.radioGroupSeleccion).getChildAt(0) as RadioButton).performClick()
        activity.findViewById<android.view.View>(R.id.btnGuardarSeleccion).performClick()
        leave(R.id.closeSelectPref)
        idle()
        assertEquals(R.id.preferenciasExpFragment, destination())
    }

    @Test
    fun cameraNeedsPermissionAndUsesTheFileProvider() {
        openProfile()
        click(R.id.editPhotoProfile)
        click(R.id.tomarFoto)
        val pedido = shadowOf(activity).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, so the camera request is answered with a
        // refusal.
        activity.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, intArrayOf(-1))
        idle()
        assertEquals("Permiso de cámara denegado", toast())

        // Once allowed, the camera writes the photo through the app's FileProvider.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        click(R.id.tomarFoto)
        val pedidoCamara = shadowOf(activity).nextStartedActivityForResult
        val camara = pedidoCamara.intent
        assertEquals("android.media.action.IMAGE_CAPTURE", camara.action)
        // The camera writes to the EXTRA_OUTPUT uri, which must come from the app's FileProvider
        // authority.
        val salida = camara.getParcelableExtra<Uri>("output")!!
        assertEquals("com.lorvilix.gartatec.fileprovider", salida.authority)

        // The screen is rebuilt (a rotation) while the camera is open; the photo still comes back.
        controller.recreate()
        activity = controller.get()
        idle()
        // The result is dispatched by request code to the new activity's registry, so the launcher
        // registered after recreation still has to receive it.
        activity.activityResultRegistry.dispatchResult(pedidoCamara.requestCode, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(R.id.previsualizarFotoFragment, destination())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun galleryPhotoBecomesTheProfilePhoto() {
        openProfile()
        click(R.id.editPhotoProfile)
        val foto = File.createTempFile("foto", ".png")
        // A 4 × 4 bitmap written as PNG is the file the gallery returns.
        foto.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(R.id.openGalery)
        val galeria = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(galeria.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(foto)))
        idle()
        assertEquals(R.id.previsualizarFotoFragment, destination())
        click(R.id.btnGuardar)
        assertEquals(R.id.miPerfilFragment, destination())
        // The stored profile photo must hold the picked file's bytes unchanged, read back through
        // the path of its download URL.
        val subida = FirebaseStorage.getInstance().reference.child("usuarios/cliente1/imgperfil.jpg").downloadUrl.result
        assertTrue(File(subida.path!!).readBytes().contentEquals(foto.readBytes()))
    }
}
