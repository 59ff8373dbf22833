/*
 * Binds a list of Reserva objects to item_reservacion rows showing tour name, date, party size and
 * guide name. Each row forwards four taps (more info, message, cancel, and the guide name) to the
 * callbacks given by the caller, passing that row's Reserva; the adapter performs no action
 * itself.
 */
package com.lorvilix.nativos.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lorvilix.gartatec.R
import com.lorvilix.gartatec.models.Reserva

class ReservaClienteAdapter(
    private val listaReservas: List<Reserva>,
    private val onMasInfoClick: (Reserva) -> Unit,
    private val onMensajeClick: (Reserva) -> Unit,
    private val onCancelarClick: (Reserva) -> Unit,
    private val onGuiaClick: (Reserva) -> Unit
) : RecyclerView.Adapter<ReservaClienteAdapter.ReservaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reservacion, parent, false)
        return ReservaViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReservaViewHolder, position: Int) {
        // The position indexes listaReservas directly, matching the count returned by
        // getItemCount.
        val reserva = listaReservas[position]

        // Info tour
        holder.txtNombreTour.text = reserva.nombreTour
        holder.txtFecha.text = reserva.fecha
        // Converted to a string because the text property takes a CharSequence, not an Int.
        holder.txtPersonas.text = reserva.cantidad.toString()
        // A null guide name shows "Guía"; the arrow is appended in both cases to mark the name as
        // tappable, as wired below.
        holder.txtGuiaName.text = "${reserva.nombreGuia ?: "Guía"}↗"

        // Clicks
        holder.btnMasInfo.setOnClickListener { onMasInfoClick(reserva) }
        holder.btnMensaje.setOnClickListener { onMensajeClick(reserva) }
        holder.btnCancelar.setOnClickListener { onCancelarClick(reserva) }
        holder.txtGuiaName.setOnClickListener { onGuiaClick(reserva) }
    }

    override fun getItemCount(): Int = listaReservas.size

    /**
     * Looks up each child view once when the holder is created, so binding only reuses these
     * references.
     */
    class ReservaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtNombreTour: TextView = itemView.findViewById(R.id.txtNombreTour)
        val txtFecha: TextView = itemView.findViewById(R.id.txtFecha)
        val txtPersonas: TextView = itemView.findViewById(R.id.txtPersonas)
        val txtGuiaName: TextView = itemView.findViewById(R.id.txtGuiaName)

        val btnMasInfo: MaterialButton = itemView.findViewById(R.id.mbMasInfo)
        val btnMensaje: MaterialButton = itemView.findViewById(R.id.mbMensaje)
        val btnCancelar: MaterialButton = itemView.findViewById(R.id.mbcancelar)
    }
}
