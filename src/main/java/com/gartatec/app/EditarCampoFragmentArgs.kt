/*
 * Moves the edit screen's two string arguments, campo and valorActual, between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write them under the keys
 * "campo" and "valorActual", and fromBundle and fromSavedStateHandle read the same keys back. Each
 * reader requires both keys to be present and non-null. Otherwise it throws
 * IllegalArgumentException, so the fragment never sees a null argument.
 */
package com.gartatec.app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Implementing NavArgs lets the fragment's navArgs() delegate build this lazily from its arguments
 * Bundle.
 */
data class EditarCampoFragmentArgs(
  val campo: String,
  val valorActual: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("campo", this.campo)
    result.putString("valorActual", this.valorActual)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("campo", this.campo)
    result.set("valorActual", this.valorActual)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditarCampoFragmentArgs {
      // The class loader is set before any value is read, so parcelled contents resolve with this
      // class's loader.
      bundle.setClassLoader(EditarCampoFragmentArgs::class.java.classLoader)
      val __campo : String?
      if (bundle.containsKey("campo")) {
        __campo = bundle.getString("campo")
        if (__campo == null) {
          throw IllegalArgumentException("Argument \"campo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campo\" is missing and does not have an android:defaultValue")
      }
      val __valorActual : String?
      if (bundle.containsKey("valorActual")) {
        __valorActual = bundle.getString("valorActual")
        if (__valorActual == null) {
          throw IllegalArgumentException("Argument \"valorActual\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"valorActual\" is missing and does not have an android:defaultValue")
      }
      return EditarCampoFragmentArgs(__campo, __valorActual)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditarCampoFragmentArgs {
      val __campo : String?
      if (savedStateHandle.contains("campo")) {
        __campo = savedStateHandle["campo"]
        if (__campo == null) {
          throw IllegalArgumentException("Argument \"campo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campo\" is missing and does not have an android:defaultValue")
      }
      val __valorActual : String?
      if (savedStateHandle.contains("valorActual")) {
        __valorActual = savedStateHandle["valorActual"]
        if (__valorActual == null) {
          throw IllegalArgumentException("Argument \"valorActual\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"valorActual\" is missing and does not have an android:defaultValue")
      }
      return EditarCampoFragmentArgs(__campo, __valorActual)
    }
  }
}
