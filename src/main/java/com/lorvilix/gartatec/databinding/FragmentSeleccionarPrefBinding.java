/*
 * Wraps the preference selection layout: a title, a close icon, a RadioGroup and a save button
 * under a ConstraintLayout root. Both inflate overloads lead to bind, which finds the four views
 * by id in order. If one is absent, bind throws a NullPointerException with its resource name. The
 * private constructor runs only after all four are found.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class FragmentSeleccionarPrefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGuardarSeleccion;

  @NonNull
  public final ImageView closeSelectPref;

  /**
   * Only the group is bound, not the buttons inside it; those must be reached through this view,
   * since the class has no fields for them.
   */
  @NonNull
  public final RadioGroup radioGroupSeleccion;

  @NonNull
  public final TextView tituloSeleccion;

  private FragmentSeleccionarPrefBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGuardarSeleccion, @NonNull ImageView closeSelectPref,
      @NonNull RadioGroup radioGroupSeleccion, @NonNull TextView tituloSeleccion) {
    this.rootView = rootView;
    this.btnGuardarSeleccion = btnGuardarSeleccion;
    this.closeSelectPref = closeSelectPref;
    this.radioGroupSeleccion = radioGroupSeleccion;
    this.tituloSeleccion = tituloSeleccion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment.
   */
  @NonNull
  public static FragmentSeleccionarPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, so parent
   * must be non-null in that case. The returned binding's root is the layout root, not parent.
   */
  @NonNull
  public static FragmentSeleccionarPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seleccionar_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose btnGuardarSeleccion and closeSelectPref are present but radioGroupSeleccion is absent.
   * The block then breaks with id equal to R.id.radioGroupSeleccion, and tituloSeleccion is never
   * looked up. A root that is not a ConstraintLayout fails at the cast.
   */
  @NonNull
  public static FragmentSeleccionarPrefBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnGuardarSeleccion;
      MaterialButton btnGuardarSeleccion = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarSeleccion == null) {
        break missingId;
      }

      id = R.id.closeSelectPref;
      ImageView closeSelectPref = ViewBindings.findChildViewById(rootView, id);
      if (closeSelectPref == null) {
        break missingId;
      }

      id = R.id.radioGroupSeleccion;
      RadioGroup radioGroupSeleccion = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSeleccion == null) {
        break missingId;
      }

      id = R.id.tituloSeleccion;
      TextView tituloSeleccion = ViewBindings.findChildViewById(rootView, id);
      if (tituloSeleccion == null) {
        break missingId;
      }

      return new FragmentSeleccionarPrefBinding((ConstraintLayout) rootView, btnGuardarSeleccion,
          closeSelectPref, radioGroupSeleccion, tituloSeleccion);
    }
    // getResourceName turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
