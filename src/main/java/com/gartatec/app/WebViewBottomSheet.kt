/*
 * Shows a payment page in a bottom sheet and, once the page redirects to a success address,
 * records the booking in Firestore. onCreateView loads the page and watches each navigation; a
 * success redirect calls guardarReservaYRedirigir, while a failure or pending redirect just closes
 * the sheet. The save runs as a chain of callbacks: read the client's name, read the date
 * document, merge the booking into it, copy it under the client, then notify the guide and report
 * the result to the parent fragment manager. Every booking value is read from the fragment
 * arguments, so the chain still works after the sheet is re-created.
 */
package com.gartatec.app

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.lorvilix.gartatec.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class WebViewBottomSheet() : BottomSheetDialogFragment() {

    // The system re-creates a shown sheet (rotation, process restore) with no arguments to the
    // constructor, so the booking travels in the fragment's arguments.
    constructor(
        preferenceId: String,
        nombreTour: String,
        nombreGuia: String,
        uidCliente: String,
        uidGuia: String,
        fechaReserva: String,
        cantidad: Int,
        total: Double,
        idTour: String,
        cupo: Int
    ) : this() {
        // Keys here must match the ones the getters below read; an Int or Double stored under a
        // different type would read back as zero.
        arguments = bundleOf(
            "preferenceId" to preferenceId, "nombreTour" to nombreTour, "nombreGuia" to nombreGuia,
            "uidCliente" to uidCliente, "uidGuia" to uidGuia, "fechaReserva" to fechaReserva,
            "cantidad" to cantidad, "total" to total, "idTour" to idTour, "cupo" to cupo
        )
    }

    /**
     * Each getter reads the arguments again on every call. requireArguments throws if the sheet
     * was built with the no-argument constructor and nothing was set, and the !! throws if a key
     * is absent.
     */
    private val preferenceId: String get() = requireArguments().getString("preferenceId")!!
    private val nombreTour: String get() = requireArguments().getString("nombreTour")!!
    private val nombreGuia: String get() = requireArguments().getString("nombreGuia")!!
    private val uidCliente: String get() = requireArguments().getString("uidCliente")!!
    private val uidGuia: String get() = requireArguments().getString("uidGuia")!!
    private val fechaReserva: String get() = requireArguments().getString("fechaReserva")!!
    /**
     * getInt and getDouble return 0 for a missing key instead of throwing, unlike the String
     * getters above.
     */
    private val cantidad: Int get() = requireArguments().getInt("cantidad")
    private val total: Double get() = requireArguments().getDouble("total")
    private val idTour: String get() = requireArguments().getString("idTour")!!
    private val cupo: Int get() = requireArguments().getInt("cupo")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_webview, container, false)
        val webView = view.findViewById<WebView>(R.id.webViewPago)
        val lottieLoading = view.findViewById<LottieAnimationView>(R.id.lottieWebLoading)

        // These let the loaded page run scripts, keep local and database storage, and set cookies,
        // including third-party ones, in this WebView.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The loading animation is hidden after the first page finishes and is never shown
                // again for later pages.
                lottieLoading.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from trying to open the custom-scheme address
            // itself; returning false lets ordinary addresses load inside the sheet.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    if (url.startsWith("gartatec://pago/success")) {
                        // Each toast is guarded because requireContext throws once the fragment is
                        // detached.
                        if (isAdded) Toast.makeText(
                            requireContext(),
                            "✅ Pago aprobado",
                            Toast.LENGTH_SHORT
                        ).show()
                        guardarReservaYRedirigir()
                        return true
                    } else if (url.startsWith("gartatec://pago/failure")) {
                        if (isAdded) Toast.makeText(
                            requireContext(),
                            "❌ Pago rechazado",
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                        return true
                    } else if (url.startsWith("gartatec://pago/pending")) {
                        if (isAdded) Toast.makeText(
                            requireContext(),
                            "⏳ Pago pendiente",
                            Toast.LENGTH_SHORT
                        ).show()
                        dismiss()
                        return true
                    }
                }
                return false
            }
        }

        // The value passed as preferenceId is loaded directly as the page address.
        webView.loadUrl(preferenceId)
        return view
    }

    fun guardarReservaYRedirigir() {
        // A slash cannot appear inside a Firestore document ID, so the date is turned into a safe
        // key: fechaReserva "1/2" becomes "1-2", and with idTour "T7" reservaId is "T7-1-2".
        val fechaKey = fechaReserva.replace("/", "-")
        val reservaId = "$idTour-$fechaKey"
        val db = FirebaseFirestore.getInstance()

        db.collection("usuarios")
            .document(uidCliente)
            .get()
            // A failed read only loses the name: the paid reservation is saved all the same.
            .addOnCompleteListener { task ->
                val nombreUsuario = task.takeIf { it.isSuccessful }?.result?.getString("nombre") ?: "Un cliente"

                val reserva = mapOf(
                    "idReserva" to reservaId,
                    "uidCliente" to uidCliente,
                    "nombreCliente" to nombreUsuario,
                    "nombreTour" to nombreTour,
                    "nombreGuia" to nombreGuia,
                    "cantidad" to cantidad,
                    "total" to total,
                    "estado" to "confirmada",
                    "uidGuia" to uidGuia,
                    "fecha" to fechaReserva,
                    "idTour" to idTour,
                    "preferenceId" to preferenceId
                )

                // The booking lives at reserva/{uidGuia}/Experiencia/{idTour}/fechas/{fechaKey},
                // one document per tour date holding all clients' bookings.
                val experienciaDoc = db.collection("reserva")
                    .document(uidGuia)
                    .collection("Experiencia")
                    .document(idTour)

                // Asegura que exista el campo 'idTour'
                experienciaDoc.set(mapOf("idTour" to idTour), SetOptions.merge())

                val fechaDoc = experienciaDoc.collection("fechas").document(fechaKey)

                fechaDoc.get().addOnSuccessListener { snapshot ->
                    val reservasActuales = snapshot.get("reservas") as? List<Map<String, Any>> ?: emptyList()

                    // Calcula total reservado a partir del array
                    val totalAntes = reservasActuales.sumOf { (it["cantidad"] as? Long ?: 0L).toInt() }
                    // Every client's booking of this tour and date shares reservaId, so it is only
                    // already counted when it is this client's.
                    val yaExiste = reservasActuales.any { it["idReserva"] == reservaId && it["uidCliente"] == uidCliente }

                    // Continuing the example, a new booking of 4 gives 9 and an increment of 4; if
                    // this client's booking is already present, the increment is 0, so replaying
                    // the success redirect adds no seats.
                    val nuevoTotal = if (yaExiste) totalAntes else totalAntes + cantidad


                    Log.d("Reserva", "📊 totalReservado reconstruido desde array: $totalAntes")
                    Log.d("Reserva", "🧮 cantidad actual a agregar: $cantidad")
                    Log.d("Reserva", "🔍 ¿Ya incluida?: $yaExiste")
                    Log.d("Reserva", "📦 totalReservado final: $nuevoTotal")

                    // Guarda sumando al total lo que esta reserva agrega
                    fechaDoc.set(
                        mapOf(
                            "fecha" to fechaReserva,
                            "reservas" to FieldValue.arrayUnion(reserva),
                            "lastUpdated" to FieldValue.serverTimestamp(),
                            "cupo" to cupo,                        // siempre actualiza el cupo
                            // Added, not overwritten: another client's booking that lands at the
                            // same time keeps its seats.
                            "totalReservado" to FieldValue.increment((nuevoTotal - totalAntes).toLong())
                        ),
                        SetOptions.merge()

                    )
                        .addOnSuccessListener {
                            Log.d("Reserva", "✅ Documento actualizado correctamente")

                            // Duplicar reserva en el cliente
                            val reservaClienteRef = db.collection("usuarios")
                                .document(uidCliente)
                                .collection("reservas")
                                .document(reservaId)

                            // This write has no merge, so it replaces any earlier client copy with
                            // the same reservaId.
                            reservaClienteRef.set(reserva)
                                .addOnSuccessListener {
                                    Log.d("Reserva", "✅ Reserva duplicada en cliente")
                                    // These callbacks may arrive after the sheet is gone;
                                    // parentFragmentManager and requireContext would throw then,
                                    // so the toast, notification, result and dismiss all happen
                                    // only while the fragment is added.
                                    if (isAdded) {
                                        Toast.makeText(requireContext(), "Reserva agregada ✅", Toast.LENGTH_SHORT).show()

                                        // Enviar notificación al guía
                                        enviarNotificacionReserva(nombreUsuario)
                                        // A listener registered on the parent fragment manager
                                        // under this key receives reservaExitosa = true.
                                        parentFragmentManager.setFragmentResult("reserva_exitosa_result", bundleOf("reservaExitosa" to true))
                                        dismiss()
                                    }
                                }
                                .addOnFailureListener { e ->
                                    Log.e("Reserva", "❌ Error al duplicar reserva en cliente: ${e.message}")
                                    if (isAdded) Toast.makeText(requireContext(), "Error al guardar reserva ❌", Toast.LENGTH_SHORT).show()
                                }
                        }
                        .addOnFailureListener { e ->
                            Log.e("Reserva", "❌ Error al guardar documento de fecha: ${e.message}")
                            // A failure at this step leaves the client copy unwritten and the
                            // sheet open, while the Experiencia merge above may already have been
                            // written.
                            if (isAdded) Toast.makeText(requireContext(), "Error al guardar reserva ❌", Toast.LENGTH_SHORT).show()
                        }
                }
            }
            .addOnFailureListener { e ->
                Log.e("Firestore", "❌ Error al obtener nombre del cliente", e)
            }
    }

    /**
     * The guide is notified through an HTTP POST of a small JSON body. This is called only after
     * both Firestore writes succeed.
     */
    private fun enviarNotificacionReserva(nombreCliente: String) {
        val json = JSONObject().apply {
            put("uidGuia", uidGuia)
            put("nombreCliente", nombreCliente)
            put("nombreTour", nombreTour)
            put("idTour", idTour)
            put("fecha", fechaReserva)
        }

        // Network calls are not allowed on Android's main thread, so the request runs on a new
        // thread. Nothing waits for it or cancels it, and its result is only logged.
        Thread {
            try {
                val url =
                    URL("${Backend.url}/enviarNotificacionReserva")
                val conn = url.openConnection() as HttpURLConnection
                conn.apply {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/json")
                    doOutput = true
                }

                conn.outputStream.write(json.toString().toByteArray())
                conn.outputStream.flush()

                // Reading the input stream sends the request and blocks until the reply arrives.
                // An error status throws an IOException, which the catch below only logs.
                val response = conn.inputStream.bufferedReader().readText()
                Log.d("Notificación", "✅ Enviada: $response")

            } catch (e: Exception) {
                Log.e("Notificación", "❌ Error al enviar notificación", e)
            }
        }.start()
    }
}
