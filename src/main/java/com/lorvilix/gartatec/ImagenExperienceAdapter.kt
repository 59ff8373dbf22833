/*
 * Shows a fixed list of image URLs, one row each. The list is given at construction and never
 * changes, so the item count is its size, and each bind asks Glide to load the URL at that
 * position.
 */
package com.lorvilix.gartatec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvilix.gartatec.databinding.ItemImagenExperienceBinding

/**
 * One image per URL, loaded with Glide.
 */
class ImagenExperienceAdapter(
    private val imagenes: List<String>
) : RecyclerView.Adapter<ImagenExperienceAdapter.ImagenViewHolder>() {

    class ImagenViewHolder(val binding: ItemImagenExperienceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagenViewHolder =
        ImagenViewHolder(ItemImagenExperienceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImagenViewHolder, position: Int) {
        /**
         * Binding the request to the image view ties it to that view's lifecycle, and into() on a
         * recycled view cancels its previous load. The placeholder shows until the new image
         * arrives.
         */
        Glide.with(holder.binding.imgExperience)
            .load(imagenes[position])
            .placeholder(R.drawable.baseline_image_24)
            .into(holder.binding.imgExperience)
    }

    override fun getItemCount(): Int = imagenes.size
}
