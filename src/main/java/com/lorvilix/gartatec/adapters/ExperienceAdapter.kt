/*
 * Shows each Experience as a card with a horizontal image carousel, a details section that expands
 * and collapses, and a reserve button. onCreateViewHolder inflates the card and sets up carousel
 * snapping once per holder. onBindViewHolder passes the item to the holder's bind method, which
 * fills the text and installs a fresh image adapter. Because holders are recycled, bind also
 * resets the expanded state and replaces both click listeners. Reserve clicks go to the
 * constructor's callback with the bound item.
 */
package com.lorvilix.gartatec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.lorvilix.gartatec.ImagenExperienceAdapter
import com.lorvilix.gartatec.databinding.ItemExperienceBinding
import com.lorvilix.gartatec.models.Experience
import java.util.Locale

class ExperienceAdapter(
    private val listaExperiencias: List<Experience>,
    private val onReservarClick: (Experience) -> Unit
) : RecyclerView.Adapter<ExperienceAdapter.ExperienceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        val binding = ItemExperienceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Inicializar PagerSnapHelper para carrusel de imágenes
        val snapHelper = PagerSnapHelper()
        // This runs once per inflated holder, not on every bind, so rebinding never attaches a
        // second snap helper. It makes the carousel settle on one image per swipe.
        snapHelper.attachToRecyclerView(binding.imagenesCarrusel)

        return ExperienceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        holder.bind(listaExperiencias[position])
    }

    override fun getItemCount(): Int = listaExperiencias.size

    inner class ExperienceViewHolder(private val binding: ItemExperienceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This flag belongs to the holder, not to an item. It tracks whichever Experience is bound
         * now, so bind must reset it.
         */
        private var isExpanded = false

        fun bind(experience: Experience) {
            // Bind datos a las vistas
            binding.tvNombre.text = experience.nombre
            // Two decimals: precio 150.0 prints "$150.00 MXN", 99.5 prints "$99.50 MXN".
            binding.tvPrecio.text = "💰 Precio: $${String.format(Locale.US, "%.2f", experience.precio)} MXN"
            binding.tvHoraInicio.text = "🕒 Hora de inicio: ${experience.horaInicio} Hrs"
            binding.tvDuracion.text = "⏳ Duración: ${experience.duracion} Horas"
            binding.tvUbicacion.text = "📍 Ubicación: ${experience.ubicacion}"
            binding.tvDescripcion.text = "📝 ${experience.descripcion}"

            // Setup RecyclerView para imágenes
            binding.imagenesCarrusel.apply {
                // A new layout manager and image adapter are set on every bind. A recycled holder
                // therefore shows only the new item's images.
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = ImagenExperienceAdapter(experience.imagenes)
            }

            // Configurar estado inicial del contenido expandible
            binding.contenidoExpandible.visibility = View.GONE
            // A recycled holder may have been left expanded. Resetting it here makes every rebound
            // card start collapsed, so a card that scrolls off and back loses its expansion.
            isExpanded = false

            // Click en la tarjeta para expandir/colapsar
            binding.root.setOnClickListener {
                isExpanded = !isExpanded
                // This must run before the visibility change, so the transition can capture the
                // old layout and animate the difference.
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.contenidoExpandible.visibility = if (isExpanded) View.VISIBLE else View.GONE
            }

            // Click en botón de reservar
            binding.btnReservar.setOnClickListener {
                // The listener captures the experience from this bind call, so a recycled holder
                // reports the item it currently shows.
                onReservarClick(experience)
            }
        }
    }
}
