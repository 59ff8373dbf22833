/*
 * Drives the booking flow end to end against a local HTTP back end and seeded tour data: listing
 * experiences, requesting a date and group size, confirming, and paying in a WebView bottom sheet.
 * Before each test, startBackend points the app at a fresh BackendStandIn and seeds one active
 * tour with four places, one inactive tour and one photo. The helpers chain: openExperiencias
 * launches and opens the list, openRequest taps Reservar on the first card, pickDate sets
 * tomorrow, and book goes on to confirm and finish the payment. The launched flag lets one test
 * book twice in the same activity.
 */
package com.lorvilix.gartatec

import android.app.DatePickerDialog
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.gartatec.app.WebViewBottomSheet
import com.gartatec.backend.BackendStandIn
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookingTest : AppTest() {
    private lateinit var backend: BackendStandIn
    /**
     * Tomorrow at the current time of day, taken once per test instance; every date the tests pick
     * and every date document id below come from it.
     */
    private val manana = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
    private val fecha = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(manana.time)
    /**
     * Slashes become dashes (dd-MM-yyyy) because a slash would split a Firestore path; the tests
     * expect the app's date documents under this form.
     */
    private val fechaDoc = fecha.replace("/", "-")
    private var launched = false

    @Before
    fun startBackend() {
        backend = BackendStandIn()
        // The app finds its back end through this system property, so it is set before any launch;
        // the server binds a free port, which url reports.
        System.setProperty("gartatec.backend", backend.url)
        put("tours/guia1/experiencias/tour1", mapOf("activo" to true, "idTour" to "tour1", "nombre" to "Teotihuacán al amanecer",
            "descripcion" to "Pirámides", "ubicacion" to "Zócalo", "precio" to 500.0, "duracion" to "5", "horaInicio" to "23:59",
            "vendedorId" to "guia1", "nombreVendedor" to "Marta", "cupo" to 4))
        // Inactive, so the list is expected to show tour1 alone.
        put("tours/guia1/experiencias/tour2", mapOf("activo" to false, "idTour" to "tour2", "nombre" to "Inactiva", "vendedorId" to "guia1"))
        // The one photo that tour1's card carousel is expected to count.
        FirebaseStorage.getInstance().reference.child("tours/guia1/tour1/foto1.jpg").putBytes(byteArrayOf(1, 2, 3))
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun listsActiveExperiencesWithImagesAndExpandsOnTap() {
        // Changed after seeding and before the list opens, so the card has to show the stored
        // price, formatted as $149.99 MXN.
        db.collection("tours").document("guia1").collection("experiencias").document("tour1").update("precio", 149.99)
        openExperiencias()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerExperiencias)
        assertEquals(1, list.adapter!!.itemCount)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Teotihuacán al amanecer", card.findViewById<android.widget.TextView>(R.id.tvNombre).text.toString())
        assertEquals("💰 Precio: \$149.99 MXN", card.findViewById<android.widget.TextView>(R.id.tvPrecio).text.toString())
        assertEquals(1, card.findViewById<RecyclerView>(R.id.imagenesCarrusel).adapter!!.itemCount)
        val descripcion = card.findViewById<View>(R.id.tvDescripcion)
        // The description stays hidden until the card itself is tapped.
        assertFalse(descripcion.isShown)
        card.performClick()
        assertTrue(descripcion.isShown)
    }

    @Test
    fun reservarSignedOutGoesToLogin() {
        openExperiencias()
        reservar()
        assertEquals("Debes crear una cuenta para reservar una experiencia", toast())
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun requestRefusesEmptyDateBusyDateAndTooManyPeople() {
        signIn()
        openRequest()
        click(R.id.btnSolicitar)
        assertEquals("Selecciona una fecha antes de continuar", toast())

        // The guide already gives another experience that day: the date is cleared.
        put("reserva/guia1/Experiencia/tour9", mapOf("idTour" to "tour9"))
        // Bookings on this date under another experience of the same guide make the day
        // unavailable, even though tour1 has none on it.
        put("reserva/guia1/Experiencia/tour9/fechas/$fechaDoc", mapOf("totalReservado" to 2))
        pickDate()
        assertEquals("Lo siento, tengo que dar otra experiencia ese día.", toast())
        assertEquals("", text(R.id.fechaExp))

        // Removing the tour9 document frees the day again; tour1 then has 3 of its 4 places taken.
        db.collection("reserva").document("guia1").collection("Experiencia").document("tour9").delete()
        put("reserva/guia1/Experiencia/tour1/fechas/$fechaDoc", mapOf("totalReservado" to 3, "cupo" to 4))
        pickDate()
        assertEquals(fecha, text(R.id.fechaExp))
        // Spinner positions are head counts minus one, so position 1 asks for 2 people; 4 - 3 = 1
        // place left, hence the refusal and staying on the request screen.
        activity.findViewById<Spinner>(R.id.spinnerPersonas).setSelection(1)
        click(R.id.btnSolicitar)
        assertEquals("❌ Solo quedan 1 lugares disponibles para esta fecha", toast())
        assertEquals(R.id.SolicitarReservaFragment, destination())
    }

    @Test
    fun datePickerOffersTodayToThreeDaysAhead() {
        signIn()
        openRequest()
        click(R.id.fechaExp)
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        // maxDate and minDate are in milliseconds; dividing by 86,400,000 gives days, so the
        // picker must span three days, within 0.01.
        val dias = (picker.maxDate - picker.minDate) / (24 * 60 * 60 * 1000.0)
        assertEquals(3.0, dias, 0.01)
    }

    @Test
    fun paidBookingIsSavedNotifiedAndShownAndASecondOneAddsUp() {
        signIn()
        // Books 2 people and sends the payment straight to the success address.
        book(2, "gartatec://pago/success")
        assertEquals(R.id.reservacionesFragment, destination())
        // The date document keeps the running count (2), the tour's cupo (4) and one entry per
        // booking in reservas.
        val fechaGuardada = doc("reserva/guia1/Experiencia/tour1/fechas/$fechaDoc")!!
        assertEquals(2L, fechaGuardada["totalReservado"])
        assertEquals(4L, fechaGuardada["cupo"])
        assertEquals(1, (fechaGuardada["reservas"] as List<*>).size)
        val reserva = doc("usuarios/cliente1/reservas/tour1-$fechaDoc")!!
        assertEquals(2L, reserva["cantidad"])
        // 2 people × 500.0 = 1000.0.
        assertEquals(1000.0, reserva["total"])
        idleUntil { backend.notificaciones.isNotEmpty() }
        assertEquals("guia1", backend.notificaciones[0].getString("uidGuia"))
        assertEquals("Teotihuacán al amanecer", backend.notificaciones[0].getString("nombreTour"))
        assertEquals("cliente1", backend.checkouts[0].getString("uidCliente"))

        // Another client's booking of the same tour and date adds its place.
        signIn("cliente2", "Luis Pérez", "luis@example.com")
        // 2 + 1 = 3 places are now taken, with a second entry in the reservas list.
        book(1, "gartatec://pago/success")
        val fechaConDos = doc("reserva/guia1/Experiencia/tour1/fechas/$fechaDoc")!!
        assertEquals(3L, fechaConDos["totalReservado"])
        assertEquals(2, (fechaConDos["reservas"] as List<*>).size)

        // Three of four places are taken: two more are refused.
        openRequest()
        pickDate()
        activity.findViewById<Spinner>(R.id.spinnerPersonas).setSelection(1)
        click(R.id.btnSolicitar)
        // 4 - 3 = 1 place left against 2 asked.
        assertEquals("❌ Solo quedan 1 lugares disponibles para esta fecha", toast())
    }

    @Test
    fun paymentsLandingTogetherBothCount() {
        // Two clients' approved payments for the same date are saved at the same time.
        val hoja = { cliente: String, personas: Int -> WebViewBottomSheet("$cliente-pago", "Teotihuacán al amanecer", "Marta",
            cliente, "guia1", fecha, personas, 500.0 * personas, "tour1", 4) }
        hoja("cliente1", 1).guardarReservaYRedirigir()
        hoja("cliente2", 2).guardarReservaYRedirigir()
        idle()
        // The expected total 1 + 2 = 3 shows that neither save replaced the other's count.
        assertEquals(3L, doc("reserva/guia1/Experiencia/tour1/fechas/$fechaDoc")!!["totalReservado"])
    }

    @Test
    fun leavingBeforeThePlacesAreCheckedStaysWhereTheUserWent() {
        signIn()
        openRequest()
        pickDate()
        // performClick without idling leaves the place check unfinished when the screen is closed;
        // once it ends, the user must still be on the list.
        activity.findViewById<View>(R.id.btnSolicitar).performClick()
        leave(R.id.closeSoliExp)
        idle()
        assertEquals(R.id.experienciasFragment, destination())
    }

    @Test
    fun refusedPaymentWritesNothing() {
        signIn()
        // The provider's page ends at the address that the stand-in's checkout gives; the sheet is
        // rebuilt by a rotation on the way.
        book(1, null, rotar = true)
        assertEquals(R.id.confirmarReservaFragment, destination())
        assertEquals("❌ Pago rechazado", toast())
        assertNull(doc("reserva/guia1/Experiencia/tour1/fechas/$fechaDoc"))
        assertNull(doc("usuarios/cliente1/reservas/tour1-$fechaDoc"))
    }

    private fun openExperiencias() {
        launch()
        click(R.id.btnVerMas)
        idle()
    }

    private fun reservar() {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerExperiencias)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnReservar).performClick()
        idle()
    }

    private fun openRequest() {
        // The activity is launched once per test; later calls navigate back to the list inside the
        // running activity.
        if (launched) navigate(R.id.experienciasFragment) else openExperiencias()
        launched = true
        reservar()
        assertEquals(R.id.SolicitarReservaFragment, destination())
        assertEquals("Teotihuacán al amanecer", text(R.id.nombreExpConf))
    }

    private fun pickDate() {
        click(R.id.fechaExp)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calls the dialog's date listener directly, as if the user chose tomorrow; Calendar
        // months are zero-based on both sides, so MONTH is passed as is.
        shadowOf(dialog).onDateSetListenerCallback.onDateSet(dialog.datePicker,
            manana.get(Calendar.YEAR), manana.get(Calendar.MONTH), manana.get(Calendar.DAY_OF_MONTH))
        idle()
    }

    /** Books on tomorrow and pays; the payment ends at [resultado], or where the checkout page ends. */
    private fun book(personas: Int, resultado: String?, rotar: Boolean = false) {
        openRequest()
        pickDate()
        // Spinner position is the head count minus one.
        activity.findViewById<Spinner>(R.id.spinnerPersonas).setSelection(personas - 1)
        click(R.id.btnSolicitar)
        assertEquals(R.id.confirmarReservaFragment, destination())
        // Only right for 1 or 2 people: 2 × 500.0 shows $1000.0 MXN, any other count is expected
        // as $500.0 MXN.
        assertEquals("\$1000.0 MXN".takeIf { personas == 2 } ?: "\$500.0 MXN", text(R.id.totalPrecio))
        click(R.id.btnConfirmar)
        val confirmar = currentFragment()
        // Waits until the payment sheet has been added among the confirm fragment's children.
        idleUntil { confirmar.childFragmentManager.findFragmentByTag("WebViewBottomSheet") != null }
        if (rotar) {
            // Recreation rebuilds the activity and its fragments, so activity is replaced and the
            // sheet is looked up again below instead of through confirmar.
            controller.recreate()
            activity = controller.get()
            idle()
        }
        val sheet = currentFragment().childFragmentManager.findFragmentByTag("WebViewBottomSheet") as WebViewBottomSheet
        idle()
        val webView = sheet.requireView().findViewById<WebView>(R.id.webViewPago)
        val checkout = shadowOf(webView).lastLoadedUrl
        assertTrue(checkout.startsWith(backend.url + "/checkout/"))
        val fin = resultado ?: Regex("gartatec://pago/\\w+").find(URL(checkout).readText())!!.value
        // Hands the final address to the sheet's WebViewClient as a navigation would, which is
        // where the app reacts to the payment result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, fin)
        // Waits until the sheet is being removed or no longer added before going on.
        idleUntil { (sheet as DialogFragment).isRemoving || !sheet.isAdded }
        idle()
    }

    /**
     * The NavHostFragment's primary navigation fragment is the current destination's fragment; !!
     * fails the test when there is none.
     */
    private fun currentFragment() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!
}
