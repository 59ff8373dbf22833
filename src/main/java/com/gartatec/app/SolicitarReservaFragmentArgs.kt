/*
 * Converts the single required Experience argument of the reservation request screen between a
 * typed object and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle store it under
 * the key "experience", and fromBundle and fromSavedStateHandle read that same key back, so both
 * sides must agree on the string. Storage is chosen at runtime: Parcelable if Experience
 * implements it, else Serializable. Reading throws IllegalArgumentException when the key is absent
 * or holds null. Every path throws UnsupportedOperationException if Experience implements neither
 * interface.
 */
package com.gartatec.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorvilix.gartatec.models.Experience
import java.io.Serializable

data class SolicitarReservaFragmentArgs(
    val experience: Experience,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable, the form fromBundle then reads back through the generic get.
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putParcelable("experience", this.experience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            result.putSerializable("experience", this.experience as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Applies the same Parcelable-then-Serializable choice as toBundle, so either container can be
     * read by its matching from method.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
            result.set("experience", this.experience as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
            result.set("experience", this.experience as Serializable)
        } else {
            throw UnsupportedOperationException(Experience::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolicitarReservaFragmentArgs {
            // Points the bundle at the app's class loader before reading, so a parcelled
            // Experience can be rebuilt from the app's own classes.
            bundle.classLoader = SolicitarReservaFragmentArgs::class.java.classLoader
            val __experience : Experience?
            if (bundle.containsKey("experience")) {
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                        Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    // The generic get returns whichever form was written, Parcelable or
                    // Serializable, and the cast to a nullable Experience accepts both.
                    __experience = bundle.get("experience") as Experience?
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is still rejected, because the
                // constructor takes a non-null Experience.
                if (__experience == null) {
                    throw IllegalArgumentException("Argument \"experience\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"experience\" is missing and does not have an android:defaultValue")
            }
            return SolicitarReservaFragmentArgs(__experience)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SolicitarReservaFragmentArgs {
            // Mirrors fromBundle: a missing key and a null value both end in
            // IllegalArgumentException, never in a default.
            val __experience : Experience?
            if (savedStateHandle.contains("experience")) {
                if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
                        Serializable::class.java.isAssignableFrom(Experience::class.java)) {
                    __experience = savedStateHandle.get<Experience?>("experience")
                } else {
                    throw UnsupportedOperationException(Experience::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__experience == null) {
                    throw IllegalArgumentException("Argument \"experience\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"experience\" is missing and does not have an android:defaultValue")
            }
            return SolicitarReservaFragmentArgs(__experience)
        }
    }
}
