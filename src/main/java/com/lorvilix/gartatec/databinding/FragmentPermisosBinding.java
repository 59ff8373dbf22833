/*
 * Binds the permissions layout, a ConstraintLayout holding a button, a close image, four switches
 * and a title, to typed final fields. inflate builds the tree from R.layout.fragment_permisos and
 * passes it to bind, which looks up all seven children in order and either returns a complete
 * instance or throws naming the first missing id. getRoot returns the same ConstraintLayout.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class FragmentPermisosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton comes from the Material Components library; the layout view with this id must
   * be that type for bind to succeed.
   */
  @NonNull
  public final MaterialButton btnSolicitarPermisos;

  @NonNull
  public final ImageView closePermisos;

  /**
   * The four switch fields are android.widget.Switch, so the views with these ids must be that
   * class or a subclass; other switch widgets fail bind with ClassCastException.
   */
  @NonNull
  public final Switch switchCamara;

  @NonNull
  public final Switch switchGaleria;

  @NonNull
  public final Switch switchNotificaciones;

  @NonNull
  public final Switch switchUbicacion;

  @NonNull
  public final TextView tvTitulo;

  private FragmentPermisosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSolicitarPermisos, @NonNull ImageView closePermisos,
      @NonNull Switch switchCamara, @NonNull Switch switchGaleria,
      @NonNull Switch switchNotificaciones, @NonNull Switch switchUbicacion,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnSolicitarPermisos = btnSolicitarPermisos;
    this.closePermisos = closePermisos;
    this.switchCamara = switchCamara;
    this.switchGaleria = switchGaleria;
    this.switchNotificaciones = switchNotificaciones;
    this.switchUbicacion = switchUbicacion;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermisosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermisosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; attachToParent true needs a
    // non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_permisos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermisosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled break carries the failing id out of the lookups: id is reassigned before each
    // search, so it names the first child not found, e.g. switchGaleria when both it and
    // switchUbicacion are absent.
    missingId: {
      id = R.id.btnSolicitarPermisos;
      MaterialButton btnSolicitarPermisos = ViewBindings.findChildViewById(rootView, id);
      if (btnSolicitarPermisos == null) {
        break missingId;
      }

      id = R.id.closePermisos;
      ImageView closePermisos = ViewBindings.findChildViewById(rootView, id);
      if (closePermisos == null) {
        break missingId;
      }

      id = R.id.switchCamara;
      Switch switchCamara = ViewBindings.findChildViewById(rootView, id);
      if (switchCamara == null) {
        break missingId;
      }

      id = R.id.switchGaleria;
      Switch switchGaleria = ViewBindings.findChildViewById(rootView, id);
      if (switchGaleria == null) {
        break missingId;
      }

      id = R.id.switchNotificaciones;
      Switch switchNotificaciones = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificaciones == null) {
        break missingId;
      }

      id = R.id.switchUbicacion;
      Switch switchUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (switchUbicacion == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; otherwise this
      // throws ClassCastException even after all lookups succeed.
      return new FragmentPermisosBinding((ConstraintLayout) rootView, btnSolicitarPermisos,
          closePermisos, switchCamara, switchGaleria, switchNotificaciones, switchUbicacion,
          tvTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
