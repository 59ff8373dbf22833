/*
 * Shows one experience received through navigation arguments and lets the user book it for a
 * chosen date and number of people. Picking a date first asks validarDisponibilidadPorFechaYTours
 * whether the guide already has another experience with a date document for that day, and only a
 * free date is written into fechaExp. The button then reads the booked total for this experience
 * and date, compares it with the experience's cupo, and navigates to the confirmation screen when
 * enough places remain. Tapping the guide's name opens a bottom sheet filled from the vendedor
 * collection and a profile image in Firebase Storage. Every check ends in an asynchronous
 * callback, so messages go through toast, which does nothing once the fragment is detached.
 */
package com.gartatec.app

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.lorvilix.gartatec.ImagenExperienceAdapter
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.models.Experience
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SolicitarReservaFragment : Fragment(R.layout.fragment_solicitar_reserva) {

    /**
     * Carries the Experience object that every view, the date dialog, the guide sheet and the
     * booking queries read.
     */
    private val args: SolicitarReservaFragmentArgs by navArgs()
    private lateinit var nombreExp: TextView
    private lateinit var duracionExp: TextView
    private lateinit var horaInicioExp: TextView
    private lateinit var ubicacionExp: TextView
    private lateinit var precioExp: TextView
    private lateinit var guiaExp: TextView
    private lateinit var descExp: TextView
    private lateinit var spinnerPersonas: Spinner
    private lateinit var carruselExp: RecyclerView
    private lateinit var fechaExp: TextView
    private lateinit var closeSolRes: ImageView
    private lateinit var btnSolicitar: MaterialButton

    /**
     * Both handles are created on first use, so nothing touches Firebase until a view callback or
     * query needs it.
     */
    private val db by lazy { FirebaseFirestore.getInstance() }
    private val storage: StorageReference by lazy { FirebaseStorage.getInstance().reference }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val experienceRes = args.experience

        // UI
        nombreExp = view.findViewById(R.id.nombreExpConf)
        duracionExp = view.findViewById(R.id.duracionExp)
        horaInicioExp = view.findViewById(R.id.horaInicioExp)
        ubicacionExp = view.findViewById(R.id.ubiExpIni)
        precioExp = view.findViewById(R.id.precioExp)
        guiaExp = view.findViewById(R.id.guiaExp)
        descExp = view.findViewById(R.id.descExp)
        spinnerPersonas = view.findViewById(R.id.spinnerPersonas)
        carruselExp = view.findViewById(R.id.carruselImagenes)
        fechaExp = view.findViewById(R.id.fechaExp)
        closeSolRes = view.findViewById(R.id.closeSoliExp)
        btnSolicitar = view.findViewById(R.id.btnSolicitar)

        closeSolRes.setOnClickListener {
            // Closing goes through the back dispatcher, so any registered back callbacks run just
            // as they would for the system back gesture.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        fechaExp.setOnClickListener { mostrarSelectorFecha(experienceRes) }

        // Carrusel horizontal con paginado por imagen
        carruselExp.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        carruselExp.adapter = ImagenExperienceAdapter(experienceRes.imagenes)
        PagerSnapHelper().attachToRecyclerView(carruselExp)

        setDatosUI(experienceRes)

        // Ver info del guía
        guiaExp.setOnClickListener { mostrarInfoGuia(experienceRes.vendedorId) }

        // Continuar -> valida fecha y cupo
        btnSolicitar.setOnClickListener {
            // A spinner entry that is not a plain number counts as one person.
            val personas = spinnerPersonas.selectedItem.toString().toIntOrNull() ?: 1
            val fechaTxt = fechaExp.text.toString().trim()
            val cupo = experienceRes.cupo

            // The field is also empty when the date dialog found the guide busy and cleared it.
            if (fechaTxt.isEmpty()) {
                toast("Selecciona una fecha antes de continuar"); return@setOnClickListener
            }

            // Firestore document IDs cannot contain slashes, so the shown dd/MM/yyyy text is
            // stored under a dd-MM-yyyy ID, the same form mostrarSelectorFecha builds.
            val fechaDoc = fechaTxt.replace("/", "-")
            val ref = db.collection("reserva")
                .document(experienceRes.vendedorId)
                .collection("Experiencia")
                .document(experienceRes.idTour)
                .collection("fechas")
                .document(fechaDoc)

            ref.get()
                .addOnSuccessListener { snap ->
                    val totalReservado = snap.getLong("totalReservado") ?: 0L
                    // For example, a cupo of 10 with 7 already booked leaves 3, so a request for 4
                    // people is refused and one for 3 goes on.
                    val disponibles = cupo - totalReservado

                    if (personas > disponibles) {
                        toast("❌ Solo quedan $disponibles lugares disponibles para esta fecha")
                        return@addOnSuccessListener
                    }

                    // ✅ Cupo OK → navegar a confirmar, unless the user has left this screen
                    if (!isAdded || findNavController().currentDestination?.id != R.id.SolicitarReservaFragment) return@addOnSuccessListener
                    val action = SolicitarReservaFragmentDirections
                        .actionSolicitarReservaFragmentToConfirmarReservaFragment(
                            idTour = experienceRes.idTour,
                            nombreTour = experienceRes.nombre,
                            nombreGuia = experienceRes.nombreVendedor,
                            cantidad = personas,
                            precio = experienceRes.precio.toInt(),
                            fecha = fechaTxt,
                            uidGuia = experienceRes.vendedorId,
                            cupo = cupo
                        )
                    findNavController().navigate(action)
                }
                .addOnFailureListener { e ->
                    toast("❌ No se pudo validar el cupo disponible")
                    // A failed read never navigates, so the user stays here and can press the
                    // button again.
                    Log.e("Reserva", "❌ Error al obtener documento de fecha", e)
                }
        }
    }



    private fun setDatosUI(experienceRes: Experience) {
        nombreExp.text = experienceRes.nombre
        duracionExp.text = "${experienceRes.duracion} Hrs"
        horaInicioExp.text = "${experienceRes.horaInicio} Hrs"
        ubicacionExp.text = experienceRes.ubicacion
        precioExp.text = "\$${experienceRes.precio} MXN"
        guiaExp.text = "${experienceRes.nombreVendedor}↗"
        descExp.text = experienceRes.descripcion
    }

    private fun mostrarSelectorFecha(experienceRes: Experience) {
        val calendario = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(), { _: DatePicker, año, mes, diaDelMes ->
            // No se permite reservar hoy si el tour ya empezó
            if (esHoy(año, mes, diaDelMes) && yaPasoLaHora(experienceRes.horaInicio)) {
                toast("Este tour ya comenzó. Elige otra fecha"); return@DatePickerDialog
            }

            // The picker's month is zero based, so day 7 with month index 2 becomes a string
            // starting 07/03/.
            val fechaSeleccionada = String.format("%02d/%02d/%d", diaDelMes, mes + 1, año)
            val fechaParaBD = fechaSeleccionada.replace("/", "-")

            validarDisponibilidadPorFechaYTours(
                experienceRes.vendedorId, fechaParaBD, experienceRes.idTour
            ) { ocupado ->
                if (ocupado) {
                    // Clearing the text makes the button's empty-date check reject the booking
                    // until another date is picked.
                    toast("Lo siento, tengo que dar otra experiencia ese día.")
                    fechaExp.text = ""
                } else {
                    fechaExp.text = fechaSeleccionada
                }
            }
        }, calendario.get(Calendar.YEAR), calendario.get(Calendar.MONTH), calendario.get(Calendar.DAY_OF_MONTH))

        // The dialog was built from calendario before it is moved, so it opens on today; the later
        // add only sets the upper limit, allowing today through three days ahead.
        dialog.datePicker.minDate = calendario.timeInMillis
        calendario.add(Calendar.DAY_OF_MONTH, 3)
        dialog.datePicker.maxDate = calendario.timeInMillis
        dialog.show()
    }

    private fun esHoy(año: Int, mes: Int, dia: Int): Boolean {
        val hoy = Calendar.getInstance()
        // The month is compared in Calendar's zero-based form, which matches the value the date
        // picker passes in.
        return dia == hoy.get(Calendar.DAY_OF_MONTH) &&
                mes == hoy.get(Calendar.MONTH) &&
                año == hoy.get(Calendar.YEAR)
    }

    private fun yaPasoLaHora(horaInicio: String): Boolean {
        // horaInicio is read as hours and minutes separated by a colon; any part that is missing
        // or not numeric becomes 0, so an unreadable start time counts as 00:00.
        val (h, m) = horaInicio.split(":").let { p ->
            val hh = p[0].toIntOrNull() ?: 0
            val mm = p.getOrNull(1)?.toIntOrNull() ?: 0
            hh to mm
        }
        val now = Calendar.getInstance()
        // The comparison is strict: with a start of 9:30, 9:30 itself is not past but 9:31 is.
        return now.get(Calendar.HOUR_OF_DAY) > h ||
                (now.get(Calendar.HOUR_OF_DAY) == h && now.get(Calendar.MINUTE) > m)
    }

    private fun mostrarInfoGuia(uidGuia: String) {
        // The layout is inflated without a parent because the bottom sheet becomes its container.
        val view = layoutInflater.inflate(R.layout.bottomsheet_guia, null)

        val bottomSheet = BottomSheetDialog(requireContext())
        bottomSheet.setContentView(view)

        val nombreDialog = view.findViewById<TextView>(R.id.nameGuiaBottom)
        val agenciaDialog = view.findViewById<TextView>(R.id.nameAgencia)
        val edadDialog = view.findViewById<TextView>(R.id.edadBottom)
        val certificacionDialog = view.findViewById<TextView>(R.id.certificacionInahNum)
        val imgDialog = view.findViewById<ImageView>(R.id.imgProfilBottomSheet)
        val descDialog = view.findViewById<TextView>(R.id.descripcionBottom)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBarGuia)

        // The sheet is already visible when this read returns, and if the guide document does not
        // exist its views keep their layout defaults.
        db.collection("vendedor").document(uidGuia)
            .get()
            .addOnSuccessListener { doc ->
                if (!doc.exists()) return@addOnSuccessListener

                val nombre = doc.getString("nombre") ?: ""
                val apellido = doc.getString("apellido") ?: ""
                val nacFecha = doc.getString("nacFecha")
                val agencia = doc.getString("agencia") ?: "—"
                // Missing text fields fall back to a dash or a fixed label rather than leaving an
                // empty view.
                val certificacion = doc.getString("certificacionInah") ?: "Sin certificación INAH"
                val desc = doc.getString("Desc") ?: "—"
                val rate = doc.getDouble("rate") ?: 0.0

                nombreDialog.text = "$nombre $apellido"
                edadDialog.text = calcularEdad(nacFecha)
                agenciaDialog.text = agencia
                descDialog.text = desc
                certificacionDialog.text = certificacion
                ratingBar.rating = rate.toFloat()  // Mostrar calificación

                // The profile image is looked up only after the guide document was read
                // successfully and exists.
                storage.child("vendedores/$uidGuia/profile.jpg")
                    .downloadUrl
                    .addOnSuccessListener { uri ->
                        // The screen may have been left meanwhile.
                        if (!isAdded) return@addOnSuccessListener
                        Glide.with(requireContext())
                            .load(uri)
                            .placeholder(R.drawable.baseline_person_24)
                            .into(imgDialog)
                    }
                    .addOnFailureListener {
                        // Without a stored image, or when the lookup fails, the generic person
                        // icon is shown.
                        imgDialog.setImageResource(R.drawable.baseline_person_24)
                    }
            }

        bottomSheet.show()
    }


    // Devuelve "—" si la fecha falta o no se puede interpretar
    private fun calcularEdad(fechaStr: String?): String = try {
        // The birth date is expected as day, month and two-digit year, and SimpleDateFormat places
        // a two-digit year within the century around the current date.
        val formato = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
        val fechaNacimiento = Calendar.getInstance().apply {
            // A null string or a failed parse throws here and is turned into the dash by the
            // catch.
            time = formato.parse(fechaStr!!)!!
        }
        val hoy = Calendar.getInstance()
        // Example: a birthday at month index 5, day 20 gives 520; on month index 5, day 10 today
        // gives 510, which is smaller, so the year difference is reduced by one.
        var edad = hoy.get(Calendar.YEAR) - fechaNacimiento.get(Calendar.YEAR)
        // The age is lowered by one while this year's month and day have not yet reached the
        // birthday.
        if (hoy.get(Calendar.MONTH) * 100 + hoy.get(Calendar.DAY_OF_MONTH) <
            fechaNacimiento.get(Calendar.MONTH) * 100 + fechaNacimiento.get(Calendar.DAY_OF_MONTH)) edad--
        edad.toString()
    } catch (_: Exception) { "—" }

    /**
     * Async callbacks may arrive after the fragment is detached, when requireContext would throw,
     * so nothing is shown then.
     */
    private fun toast(msg: String) { if (isAdded) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show() }

    /**
     * Reports true when any other experience of the same guide has a document for the given date
     * under its fechas collection, meaning the guide is already booked that day.
     */
    private fun validarDisponibilidadPorFechaYTours(
        uidGuia: String,
        fecha: String,
        idTourActual: String,
        callback: (Boolean) -> Unit
    ) {
        val refBase = db.collection("reserva").document(uidGuia)
            .collection("Experiencia")

        refBase.get()
            .addOnSuccessListener { experienciasSnapshot ->
                if (experienciasSnapshot.isEmpty) {
                    // A guide with no experiences listed under reserva cannot be busy, so the date
                    // is free.
                    callback(false)
                    return@addOnSuccessListener
                }

                // Counts the reads still outstanding; the callback fires once this reaches zero,
                // after every other experience has been checked.
                var pendientes = experienciasSnapshot.size()
                var fechaOcupada = false

                for (exp in experienciasSnapshot) {
                    val idExp = exp.id
                    if (idExp == idTourActual) {
                        pendientes--  // ignora el actual y sigue
                        if (pendientes == 0) callback(fechaOcupada)
                        continue
                    }

                    // Each read uses the same dash form of the date as the booking documents.
                    refBase.document(idExp).collection("fechas").document(fecha).get()
                        .addOnSuccessListener { doc ->
                            if (doc.exists()) {
                                fechaOcupada = true
                            }
                        }
                        .addOnCompleteListener {
                            // The count drops on success and on failure alike, so a failed read
                            // counts as not booked and never stops the callback from firing.
                            pendientes--
                            if (pendientes == 0) {
                                callback(fechaOcupada)
                            }
                        }
                }
            }
            .addOnFailureListener {
                Log.e("ReservaCheck", "Error al obtener experiencias: ${it.message}")
                // If the experience list cannot be read, the date is treated as free and the
                // picker accepts it.
                callback(false)
            }
    }

}
