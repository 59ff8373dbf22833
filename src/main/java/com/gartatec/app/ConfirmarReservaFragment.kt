/*
 * Fills the confirmation screen from the navigation arguments and, on confirm, posts the booking
 * to the back end's crearCheckout on a worker thread. The returned address opens
 * WebViewBottomSheet with every booking detail. When the sheet sets reserva_exitosa_result on the
 * child FragmentManager, the fragment navigates to ReservacionesFragment and passes the
 * reservaExitosa flag on. A missing flag reads as false.
 */
package com.gartatec.app

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.auth.FirebaseAuth
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.databinding.FragmentConfirmarReservaBinding
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Shows the booking and its total, then pays it in WebViewBottomSheet on the checkout address that
 * the back end creates for it.
 */
class ConfirmarReservaFragment : Fragment(R.layout.fragment_confirmar_reserva) {

    private val args: ConfirmarReservaFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentConfirmarReservaBinding.bind(view)
        // For example, precio 250 and cantidad 3 give 750.0, shown as $750.0 MXN; the same total
        // goes to the back end and to the sheet.
        val total = args.precio.toDouble() * args.cantidad

        binding.expName.text = args.nombreTour
        binding.guiaName.text = args.nombreGuia
        binding.fecha.text = args.fecha
        binding.numPersonas.text = args.cantidad.toString()
        binding.uniPrecio.text = "\$${args.precio} MXN"
        binding.totalPrecio.text = "\$$total MXN"

        binding.closeConRese.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The sheet reports on the FragmentManager it is shown with.
        childFragmentManager.setFragmentResultListener("reserva_exitosa_result", viewLifecycleOwner) { _, result ->
            findNavController().navigate(
                ConfirmarReservaFragmentDirections.actionConfirmarReservaFragmentToReservacionesFragment(
                    result.getBoolean("reservaExitosa")
                )
            )
        }

        binding.btnConfirmar.setOnClickListener {
            // With no signed-in user nothing is sent, and the toast asks for a login.
            val uidCliente = FirebaseAuth.getInstance().currentUser?.uid
            if (uidCliente == null) {
                Toast.makeText(requireContext(), "Inicia sesión para reservar", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.lottieLoading.visibility = View.VISIBLE
            // The button stays disabled until the callback, so repeated taps cannot start a second
            // checkout meanwhile.
            binding.btnConfirmar.isEnabled = false
            crearCheckout(uidCliente, total) { url ->
                if (vistaActiva()) {
                    // Both outcomes hide the loader and enable the button again.
                    binding.lottieLoading.visibility = View.GONE
                    binding.btnConfirmar.isEnabled = true
                    if (url == null) {
                        Toast.makeText(requireContext(), "No se pudo iniciar el pago", Toast.LENGTH_SHORT).show()
                    } else {
                        WebViewBottomSheet(
                            url, args.nombreTour, args.nombreGuia, uidCliente, args.uidGuia,
                            args.fecha, args.cantidad, total, args.idTour, args.cupo
                        ).show(childFragmentManager, "WebViewBottomSheet")
                    }
                }
            }
        }
    }

    /**
     * The callback can arrive after the user has left; without this check, binding and
     * requireContext would act on a destroyed view or a detached fragment.
     */
    private fun vistaActiva() = isAdded && view != null

    /**
     * Asks the back end for the checkout of this booking, off the main thread; the callback runs
     * on the main thread with its address, or null when it could not be had.
     */
    private fun crearCheckout(uidCliente: String, total: Double, callback: (String?) -> Unit) {
        val json = JSONObject().apply {
            put("idTour", args.idTour)
            put("nombreTour", args.nombreTour)
            put("uidCliente", uidCliente)
            put("uidGuia", args.uidGuia)
            put("fecha", args.fecha)
            put("cantidad", args.cantidad)
            put("precio", args.precio)
            put("total", total)
        }
        // Taken here on the main thread, because requireActivity would throw on the worker once
        // the fragment is detached.
        val activity = requireActivity()
        Thread {
            val url = try {
                val conn = URL("${Backend.url}/crearCheckout").openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/json")
                conn.doOutput = true
                conn.outputStream.use { it.write(json.toString().toByteArray()) }
                // Any failure, such as an HTTP error status that makes inputStream throw or a
                // reply without url, ends in the catch and yields null.
                JSONObject(conn.inputStream.bufferedReader().readText()).getString("url")
            } catch (e: Exception) {
                Log.e("Checkout", "❌ Error al crear el checkout", e)
                null
            }
            // Posted to the main thread even after the screen is left; vistaActiva decides there
            // whether the view can still be used.
            activity.runOnUiThread { callback(url) }
        }.start()
    }
}
