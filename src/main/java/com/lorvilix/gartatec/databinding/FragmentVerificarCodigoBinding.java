package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class FragmentVerificarCodigoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVerificar;

  @NonNull
  public final EditText etCodigo;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvNumero;

  private FragmentVerificarCodigoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVerificar, @NonNull EditText etCodigo,
      @NonNull TextView tvMensaje, @NonNull TextView tvNumero) {
    this.rootView = rootView;
    this.btnVerificar = btnVerificar;
    this.etCodigo = etCodigo;
    this.tvMensaje = tvMensaje;
    this.tvNumero = tvNumero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificarCodigoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificarCodigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here, and the attach step below is a separate call;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_verificar_codigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificarCodigoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is set before each one. A layout without etCodigo
      // therefore fails with R.id.etCodigo even if tvMensaje is missing too.
      id = R.id.btnVerificar;
      MaterialButton btnVerificar = ViewBindings.findChildViewById(rootView, id);
      if (btnVerificar == null) {
        break missingId;
      }

      id = R.id.etCodigo;
      EditText etCodigo = ViewBindings.findChildViewById(rootView, id);
      if (etCodigo == null) {
        break missingId;
      }

      id = R.id.tvMensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      TextView tvNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root of the tree is another
      // view type.
      return new FragmentVerificarCodigoBinding((ConstraintLayout) rootView, btnVerificar, etCodigo,
          tvMensaje, tvNumero);
    }
    // Builds the error message from the resource name of the last id tried, and a
    // NullPointerException carries it to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
