/*
 * Binds each HistorialViaje to an item row through ListAdapter, which diffs submitted lists with
 * DIFF. Rows match by id and are redrawn only when the values differ. The trip date shows as
 * day/month/year in the device locale, or as a dash when the trip has no timestamp.
 */
package com.lorvilix.gartatec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorvilix.gartatec.databinding.ItemHistorialBinding
import com.lorvilix.gartatec.models.HistorialViaje
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Past trips: tour, guide, date of the trip and the rating given to the guide.
 */
class HistorialAdapter : ListAdapter<HistorialViaje, HistorialAdapter.HistorialViewHolder>(DIFF) {

    class HistorialViewHolder(val binding: ItemHistorialBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistorialViewHolder =
        HistorialViewHolder(ItemHistorialBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HistorialViewHolder, position: Int) {
        val viaje = getItem(position)
        holder.binding.txtNombreTour.text = viaje.nombreTour
        holder.binding.txtGuiaName.text = viaje.nombreGuia
        /**
         * A new SimpleDateFormat is made on each bind, so no formatter instance is shared between
         * calls.
         */
        holder.binding.txtFecha.text = viaje.timestamp?.toDate()
            ?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) } ?: "—"
        holder.binding.ratingGuia.rating = viaje.calificacionGuia
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<HistorialViaje>() {
            // Matching by id lets an edited trip update its row in place instead of being removed
            // and inserted again. Content equality uses HistorialViaje's equals.
            override fun areItemsTheSame(oldItem: HistorialViaje, newItem: HistorialViaje) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: HistorialViaje, newItem: HistorialViaje) = oldItem == newItem
        }
    }
}
