/*
 * Renders a fixed list of chat messages with two row layouts. getItemViewType compares each
 * message's author id with the client uid, and onCreateViewHolder inflates the matching layout.
 * Both layouts feed one holder type that keeps the text and time views. The time shows as
 * hours:minutes in the device locale, or blank without a timestamp.
 */
package com.lorvilix.gartatec

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvilix.gartatec.databinding.ItemMensajeEnviadoBinding
import com.lorvilix.gartatec.databinding.ItemMensajeRecibidoBinding
import com.lorvilix.gartatec.models.Mensaje
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The user's own messages show as sent rows, everybody else's as received rows.
 */
class MensajesAdapter(
    private val listaMensajes: List<Mensaje>,
    private val uidCliente: String
) : RecyclerView.Adapter<MensajesAdapter.MensajeViewHolder>() {

    /**
     * One holder class serves both layouts because both bindings expose tvMensajeTexto and
     * tvMensajeHora. The view type alone decides which layout it wraps.
     */
    class MensajeViewHolder(root: ViewGroup, val texto: TextView, val hora: TextView) : RecyclerView.ViewHolder(root)

    /**
     * With uidCliente cliente1, a message by guia1 is RECIBIDO (2) and one by cliente1 is ENVIADO
     * (1). The chat test expects [2, 1] for exactly that pair.
     */
    override fun getItemViewType(position: Int): Int =
        if (listaMensajes[position].autorId == uidCliente) ENVIADO else RECIBIDO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MensajeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than ENVIADO falls through to the received layout.
        return if (viewType == ENVIADO) {
            ItemMensajeEnviadoBinding.inflate(inflater, parent, false)
                .let { MensajeViewHolder(it.root, it.tvMensajeTexto, it.tvMensajeHora) }
        } else {
            ItemMensajeRecibidoBinding.inflate(inflater, parent, false)
                .let { MensajeViewHolder(it.root, it.tvMensajeTexto, it.tvMensajeHora) }
        }
    }

    override fun onBindViewHolder(holder: MensajeViewHolder, position: Int) {
        val mensaje = listaMensajes[position]
        holder.texto.text = mensaje.texto
        // Formats per bind, like the history list. A message without a timestamp gets an empty
        // time rather than a placeholder.
        holder.hora.text = mensaje.timestamp?.toDate()
            ?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }.orEmpty()
    }

    override fun getItemCount(): Int = listaMensajes.size

    private companion object {
        const val ENVIADO = 1
        const val RECIBIDO = 2
    }
}
