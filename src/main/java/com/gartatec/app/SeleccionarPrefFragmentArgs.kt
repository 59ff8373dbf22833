/*
 * Converts four fragment arguments between typed properties and either a Bundle or a
 * SavedStateHandle, in both directions. The writers store each property under a key equal to its
 * name, and the readers look up those same keys, so a key renamed on one side only makes every
 * later read fail. Reading throws IllegalArgumentException when any key is absent, and also when
 * campo, titulo or opciones is present but null.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class holding arrays, equals and hashCode compare opciones and seleccionadas by array
 * identity, not by their contents.
 */
data class SeleccionarPrefFragmentArgs(
  val campo: String,
  val titulo: String,
  val opciones: Array<String>,
  val seleccionadas: Array<String>?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("campo", this.campo)
    result.putString("titulo", this.titulo)
    result.putStringArray("opciones", this.opciones)
    // A null seleccionadas still writes the key with a null value, so fromBundle's containsKey
    // check passes and it reads back null.
    result.putStringArray("seleccionadas", this.seleccionadas)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["campo"] = this.campo
    result["titulo"] = this.titulo
    result["opciones"] = this.opciones
    // Assigning null still stores the key, which keeps contains("seleccionadas") true for
    // fromSavedStateHandle.
    result["seleccionadas"] = this.seleccionadas
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SeleccionarPrefFragmentArgs {
      // Sets the class loader before any read, so the Bundle unparcels its contents with this
      // app's class loader.
      bundle.setClassLoader(SeleccionarPrefFragmentArgs::class.java.classLoader)
      // Each required argument gets two checks: a missing key and a present-but-null value raise
      // different messages.
      val __campo : String?
      if (bundle.containsKey("campo")) {
        __campo = bundle.getString("campo")
        if (__campo == null) {
          throw IllegalArgumentException("Argument \"campo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campo\" is missing and does not have an android:defaultValue")
      }
      val __titulo : String?
      if (bundle.containsKey("titulo")) {
        __titulo = bundle.getString("titulo")
        if (__titulo == null) {
          throw IllegalArgumentException("Argument \"titulo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titulo\" is missing and does not have an android:defaultValue")
      }
      val __opciones : Array<String>?
      if (bundle.containsKey("opciones")) {
        __opciones = bundle.getStringArray("opciones")
        if (__opciones == null) {
          throw IllegalArgumentException("Argument \"opciones\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"opciones\" is missing and does not have an android:defaultValue")
      }
      // seleccionadas is the only nullable argument, but its key is still required, so an absent
      // key fails even though a null value is accepted.
      val __seleccionadas : Array<String>?
      if (bundle.containsKey("seleccionadas")) {
        __seleccionadas = bundle.getStringArray("seleccionadas")
      } else {
        throw IllegalArgumentException("Required argument \"seleccionadas\" is missing and does not have an android:defaultValue")
      }
      return SeleccionarPrefFragmentArgs(__campo, __titulo, __opciones, __seleccionadas)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SeleccionarPrefFragmentArgs {
      val __campo : String?
      if (savedStateHandle.contains("campo")) {
        // The generic get takes its type from the declared variable; only a null value is rejected
        // here.
        __campo = savedStateHandle["campo"]
        if (__campo == null) {
          throw IllegalArgumentException("Argument \"campo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campo\" is missing and does not have an android:defaultValue")
      }
      val __titulo : String?
      if (savedStateHandle.contains("titulo")) {
        __titulo = savedStateHandle["titulo"]
        if (__titulo == null) {
          throw IllegalArgumentException("Argument \"titulo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titulo\" is missing and does not have an android:defaultValue")
      }
      val __opciones : Array<String>?
      if (savedStateHandle.contains("opciones")) {
        __opciones = savedStateHandle["opciones"]
        if (__opciones == null) {
          throw IllegalArgumentException("Argument \"opciones\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"opciones\" is missing and does not have an android:defaultValue")
      }
      val __seleccionadas : Array<String>?
      if (savedStateHandle.contains("seleccionadas")) {
        // As in fromBundle, a stored null is kept as null, and only an absent key throws.
        __seleccionadas = savedStateHandle["seleccionadas"]
      } else {
        throw IllegalArgumentException("Required argument \"seleccionadas\" is missing and does not have an android:defaultValue")
      }
      return SeleccionarPrefFragmentArgs(__campo, __titulo, __opciones, __seleccionadas)
    }
  }
}
