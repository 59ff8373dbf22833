/*
 * Covers what a client does after booking: the reservations list, the experience and guide bottom
 * sheets, the chat screen and the token service. withReservation seeds the signed-in user, one
 * reservation, the tour's experience under the guide's tours document and the guide under
 * vendedor, then opens the reservations tab. Sheets are looked up by tag in the nav host's child
 * fragment manager. Two sheet tests recreate the activity first, so their data must come back with
 * the rebuilt sheet.
 */
package com.lorvilix.gartatec

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AfterBookingTest : AppTest() {

    private fun withReservation() {
        signIn()
        put("usuarios/cliente1", mapOf("nombre" to "Ana"))
        // The reservation id joins the tour id and date with dashes. The chat test later uses a
        // conversation id that joins client uid, guide uid and this reservation id with
        // underscores.
        put("usuarios/cliente1/reservas/tour1-18-12-2026", mapOf("idTour" to "tour1", "nombreTour" to "Teotihuacán",
            "fecha" to "18/12/2026", "cantidad" to 2, "uidGuia" to "guia1", "nombreGuia" to "Marta"))
        put("tours/guia1/experiencias/tour1", mapOf("idTour" to "tour1", "nombre" to "Teotihuacán", "horaInicio" to "6",
            "duracion" to "5", "ubicacion" to "Zócalo", "descripcion" to "Pirámides"))
        put("vendedor/guia1", mapOf("nombre" to "Marta", "apellido" to "Ruiz", "agencia" to "Sol", "Desc" to "Guía certificada", "rate" to 4.5))
        launch()
        tab(R.id.reservacionesFragment)
    }

    /**
     * Reads the first laid-out row. findViewHolderForAdapterPosition returns null until the list
     * has laid it out, so callers run after idling.
     */
    private fun row(): View = activity.findViewById<RecyclerView>(R.id.rvReservasCliente).findViewHolderForAdapterPosition(0)!!.itemView

    private fun sheet(tag: String) = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun listsTheUsersReservations() {
        withReservation()
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvReservasCliente).adapter!!.itemCount)
        assertEquals("Teotihuacán", row().findViewById<TextView>(R.id.txtNombreTour).text.toString())
        // The guide cell shows the reservation's nombreGuia followed by an arrow, and tapping it
        // opens the guide sheet in the tests below.
        assertEquals("Marta↗", row().findViewById<TextView>(R.id.txtGuiaName).text.toString())
    }

    @Test
    fun nothingLoadsWithoutUser() {
        // Seeded without signing in, so an empty list shows that nothing loads for a signed-out
        // user.
        put("usuarios/cliente1/reservas/r1", mapOf("nombreTour" to "Teotihuacán"))
        launch()
        tab(R.id.reservacionesFragment)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvReservasCliente).adapter!!.itemCount)
    }

    @Test
    fun masInfoShowsTheExperienceAndCloses() {
        withReservation()
        row().findViewById<View>(R.id.mbMasInfo).performClick()
        idle()
        // A rotation rebuilds the shown sheet.
        controller.recreate()
        activity = controller.get()
        idle()
        val sheet = sheet("ExperienceBottomSheet")
        assertEquals("Teotihuacán", sheet.requireView().findViewById<TextView>(R.id.tvNombreExp).text.toString())
        // The stored horaInicio of 6 must appear with the Hrs suffix.
        assertEquals("6 Hrs", sheet.requireView().findViewById<TextView>(R.id.tvHoraInicio).text.toString())
        sheet.requireView().findViewById<View>(R.id.btnCerrar).performClick()
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun guideSheetShowsGuideAndPlaceholderWithoutPhoto() {
        withReservation()
        row().findViewById<View>(R.id.txtGuiaName).performClick()
        idle()
        controller.recreate()
        activity = controller.get()
        idle()
        val view = sheet("GuiaBottomSheet").requireView()
        assertEquals("Marta Ruiz", view.findViewById<TextView>(R.id.nameGuiaBottom).text.toString())
        assertEquals("Sol", view.findViewById<TextView>(R.id.nameAgencia).text.toString())
        val foto = view.findViewById<ImageView>(R.id.imgProfilBottomSheet)
        // With no profile photo in storage, the image keeps the person placeholder resource.
        assertEquals(R.drawable.baseline_person_24, shadowOf(foto.drawable).createdFromResId)
    }

    @Test
    fun guideSheetClosedBeforeItsPhotoArrives() {
        withReservation()
        // Uploading a photo first puts a load in flight. The sheet is dismissed before any idle,
        // so the photo callback lands after the sheet is gone and must not bring it back.
        com.google.firebase.storage.FirebaseStorage.getInstance().reference.child("vendedores/guia1/profile.jpg").putBytes(byteArrayOf(1, 2, 3))
        row().findViewById<View>(R.id.txtGuiaName).performClick()
        val hijos = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        // Applies the show at once instead of on a later looper pass, so the sheet can be found
        // and dismissed.
        hijos.executePendingTransactions()
        sheet("GuiaBottomSheet").dismiss()
        hijos.executePendingTransactions()
        idle()
        assertNull(hijos.findFragmentByTag("GuiaBottomSheet"))
    }

    @Test
    fun chatSendsMessagesAndShowsTheConversation() {
        withReservation()
        // The conversation flag is seeded true and must still be true after sending.
        put("mensajes/cliente1_guia1_tour1-18-12-2026", mapOf("activo" to true))
        put("mensajes/cliente1_guia1_tour1-18-12-2026/conversacion/m1",
            mapOf("texto" to "Hola, soy Marta", "autorId" to "guia1", "timestamp" to Timestamp(1000, 0)))
        row().findViewById<View>(R.id.mbMensaje).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        // The chat is built by hand from the intent the row fired, since Robolectric only records
        // started activities.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Marta Ruiz", chat.findViewById<TextView>(R.id.nombreG).text.toString())
        val mensajes = chat.findViewById<RecyclerView>(R.id.rvMensajes)
        assertEquals(1, mensajes.adapter!!.itemCount)

        // Blank text counts as nothing to send, so the count stays at one.
        chat.findViewById<TextView>(R.id.etMensaje).text = "  "
        chat.findViewById<View>(R.id.ivEnviar).performClick()
        idle()
        assertEquals(1, mensajes.adapter!!.itemCount)

        chat.findViewById<TextView>(R.id.etMensaje).text = "¿Dónde nos vemos?"
        chat.findViewById<View>(R.id.ivEnviar).performClick()
        idle()
        assertEquals(true, doc("mensajes/cliente1_guia1_tour1-18-12-2026")!!["activo"])
        assertEquals(2, mensajes.adapter!!.itemCount)
        // The guide's message is received (2) and the client's own is sent (1), in timestamp
        // order.
        assertEquals(listOf(2, 1), (0..1).map { mensajes.adapter!!.getItemViewType(it) })
        val enviado = mensajes.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("¿Dónde nos vemos?", enviado.findViewById<TextView>(R.id.tvMensajeTexto).text.toString())
    }

    @Test
    fun newTokenIsStoredForTheSignedInUser() {
        signIn()
        put("usuarios/cliente1", mapOf("nombre" to "Ana"))
        // A fresh service instance receives a token. With a user signed in, it is written as
        // deviceToken on that user's document.
        Robolectric.buildService(ClienteFirebaseService::class.java).create().get().onNewToken("token-1")
        idle()
        assertEquals("token-1", doc("usuarios/cliente1")!!["deviceToken"])

        // After sign-out, a new token is dropped. The stored one stays, and no other user document
        // appears.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        Robolectric.buildService(ClienteFirebaseService::class.java).create().get().onNewToken("token-2")
        assertEquals("token-1", doc("usuarios/cliente1")!!["deviceToken"])
        assertNull(doc("usuarios/otro"))
    }
}
