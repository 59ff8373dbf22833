/*
 * Holds the eight navigation arguments passed to this destination and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write
 * every property, and fromBundle and fromSavedStateHandle read them back. The readers throw
 * IllegalArgumentException when a required key is absent or its value is null. Only cupo is
 * optional: a missing cupo becomes 0 in both readers, matching the constructor default. The key
 * strings must stay identical across all four methods, or a round trip through either container
 * fails.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class gives value equality and copy(). The cupo default of 0 matches the fallback
 * both readers use when the key is absent.
 */
data class ConfirmarReservaFragmentArgs(
    val idTour: String,
    val nombreTour: String,
    val nombreGuia: String,
    val cantidad: Int,
    val precio: Int,
    val fecha: String,
    val uidGuia: String,
    val cupo: Int = 0,
) : NavArgs {
    /**
     * Each property is stored under its own name as the key. fromBundle reads exactly these keys,
     * so renaming one here without changing it there makes that reader throw for a missing
     * argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("idTour", this.idTour)
        result.putString("nombreTour", this.nombreTour)
        result.putString("nombreGuia", this.nombreGuia)
        result.putInt("cantidad", this.cantidad)
        result.putInt("precio", this.precio)
        result.putString("fecha", this.fecha)
        result.putString("uidGuia", this.uidGuia)
        // cupo is written even when it is 0, so a Bundle built here always contains the key and
        // fromBundle never reaches its default branch for it.
        result.putInt("cupo", this.cupo)
        return result
    }

    /**
     * Mirrors toBundle key for key. The Int properties are stored boxed, which is why
     * fromSavedStateHandle reads them back as Int? and checks them for null.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idTour", this.idTour)
        result.set("nombreTour", this.nombreTour)
        result.set("nombreGuia", this.nombreGuia)
        result.set("cantidad", this.cantidad)
        result.set("precio", this.precio)
        result.set("fecha", this.fecha)
        result.set("uidGuia", this.uidGuia)
        result.set("cupo", this.cupo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmarReservaFragmentArgs {
            // Sets this class's loader on the Bundle before any value is read, so anything the
            // Bundle unparcels is resolved with it.
            bundle.setClassLoader(ConfirmarReservaFragmentArgs::class.java.classLoader)
            val __idTour : String?
            if (bundle.containsKey("idTour")) {
                __idTour = bundle.getString("idTour")
                // getString returns null both for an absent key and for a stored null. The
                // containsKey test above separates the two cases, so each gets its own exception
                // message.
                if (__idTour == null) {
                    throw IllegalArgumentException("Argument \"idTour\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idTour\" is missing and does not have an android:defaultValue")
            }
            val __nombreTour : String?
            if (bundle.containsKey("nombreTour")) {
                __nombreTour = bundle.getString("nombreTour")
                if (__nombreTour == null) {
                    throw IllegalArgumentException("Argument \"nombreTour\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nombreTour\" is missing and does not have an android:defaultValue")
            }
            val __nombreGuia : String?
            if (bundle.containsKey("nombreGuia")) {
                __nombreGuia = bundle.getString("nombreGuia")
                if (__nombreGuia == null) {
                    throw IllegalArgumentException("Argument \"nombreGuia\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nombreGuia\" is missing and does not have an android:defaultValue")
            }
            // getInt returns 0 for an absent key, so without the containsKey test a missing
            // cantidad would silently become 0. A primitive Int cannot be null, so there is no
            // null check here.
            val __cantidad : Int
            if (bundle.containsKey("cantidad")) {
                __cantidad = bundle.getInt("cantidad")
            } else {
                throw IllegalArgumentException("Required argument \"cantidad\" is missing and does not have an android:defaultValue")
            }
            val __precio : Int
            if (bundle.containsKey("precio")) {
                __precio = bundle.getInt("precio")
            } else {
                throw IllegalArgumentException("Required argument \"precio\" is missing and does not have an android:defaultValue")
            }
            val __fecha : String?
            if (bundle.containsKey("fecha")) {
                __fecha = bundle.getString("fecha")
                if (__fecha == null) {
                    throw IllegalArgumentException("Argument \"fecha\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fecha\" is missing and does not have an android:defaultValue")
            }
            val __uidGuia : String?
            if (bundle.containsKey("uidGuia")) {
                __uidGuia = bundle.getString("uidGuia")
                if (__uidGuia == null) {
                    throw IllegalArgumentException("Argument \"uidGuia\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uidGuia\" is missing and does not have an android:defaultValue")
            }
            // This is the one argument with a fallback. A Bundle holding only the seven required
            // keys yields cupo = 0 instead of an exception.
            val __cupo : Int
            if (bundle.containsKey("cupo")) {
                __cupo = bundle.getInt("cupo")
            } else {
                __cupo = 0
            }
            // Arguments are passed by position, so this order must match the constructor's
            // parameter order.
            return ConfirmarReservaFragmentArgs(__idTour, __nombreTour, __nombreGuia, __cantidad,
                    __precio, __fecha, __uidGuia, __cupo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmarReservaFragmentArgs {
            // Unlike fromBundle, no class loader is set, and values come from the handle through
            // an indexed get typed by the declared variable.
            val __idTour : String?
            if (savedStateHandle.contains("idTour")) {
                __idTour = savedStateHandle["idTour"]
                if (__idTour == null) {
                    throw IllegalArgumentException("Argument \"idTour\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idTour\" is missing and does not have an android:defaultValue")
            }
            val __nombreTour : String?
            if (savedStateHandle.contains("nombreTour")) {
                __nombreTour = savedStateHandle["nombreTour"]
                if (__nombreTour == null) {
                    throw IllegalArgumentException("Argument \"nombreTour\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nombreTour\" is missing and does not have an android:defaultValue")
            }
            val __nombreGuia : String?
            if (savedStateHandle.contains("nombreGuia")) {
                __nombreGuia = savedStateHandle["nombreGuia"]
                if (__nombreGuia == null) {
                    throw IllegalArgumentException("Argument \"nombreGuia\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nombreGuia\" is missing and does not have an android:defaultValue")
            }
            // The handle stores boxed objects, so a key that is present with a null value is
            // possible. Here that throws, where fromBundle would have read 0.
            val __cantidad : Int?
            if (savedStateHandle.contains("cantidad")) {
                __cantidad = savedStateHandle["cantidad"]
                if (__cantidad == null) {
                    throw IllegalArgumentException("Argument \"cantidad\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cantidad\" is missing and does not have an android:defaultValue")
            }
            val __precio : Int?
            if (savedStateHandle.contains("precio")) {
                __precio = savedStateHandle["precio"]
                if (__precio == null) {
                    throw IllegalArgumentException("Argument \"precio\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"precio\" is missing and does not have an android:defaultValue")
            }
            val __fecha : String?
            if (savedStateHandle.contains("fecha")) {
                __fecha = savedStateHandle["fecha"]
                if (__fecha == null) {
                    throw IllegalArgumentException("Argument \"fecha\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fecha\" is missing and does not have an android:defaultValue")
            }
            val __uidGuia : String?
            if (savedStateHandle.contains("uidGuia")) {
                __uidGuia = savedStateHandle["uidGuia"]
                if (__uidGuia == null) {
                    throw IllegalArgumentException("Argument \"uidGuia\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uidGuia\" is missing and does not have an android:defaultValue")
            }
            // A missing cupo falls back to 0 as in fromBundle, but a cupo key present with a null
            // value throws instead of defaulting.
            val __cupo : Int?
            if (savedStateHandle.contains("cupo")) {
                __cupo = savedStateHandle["cupo"]
                if (__cupo == null) {
                    throw IllegalArgumentException("Argument \"cupo\" of type integer does not support null values")
                }
            } else {
                __cupo = 0
            }
            return ConfirmarReservaFragmentArgs(__idTour, __nombreTour, __nombreGuia, __cantidad,
                    __precio, __fecha, __uidGuia, __cupo)
        }
    }
}
