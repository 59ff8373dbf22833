/*
 * Binds the item_mensaje_enviado layout, a LinearLayout root holding two text views, to typed
 * fields. inflate creates the tree and then calls bind. bind finds both children by id and throws
 * if either is absent. bind only checks those two ids and the root type. It would therefore accept
 * any LinearLayout tree that holds them, including one built from the layout used by
 * ItemMensajeRecibidoBinding.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvilix.gartatec.R;

public final class ItemMensajeEnviadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMensajeHora;

  @NonNull
  public final TextView tvMensajeTexto;

  /**
   * Only bind calls this, once both text views have been found.
   */
  private ItemMensajeEnviadoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMensajeHora, @NonNull TextView tvMensajeTexto) {
    this.rootView = rootView;
    this.tvMensajeHora = tvMensajeHora;
    this.tvMensajeTexto = tvMensajeTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMensajeEnviadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMensajeEnviadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is done below only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_mensaje_enviado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMensajeEnviadoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // tvMensajeHora is searched first. If both views are missing, the error names tvMensajeHora
      // because the block exits at the first failure.
      id = R.id.tvMensajeHora;
      TextView tvMensajeHora = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeHora == null) {
        break missingId;
      }

      id = R.id.tvMensajeTexto;
      TextView tvMensajeTexto = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeTexto == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemMensajeEnviadoBinding((LinearLayout) rootView, tvMensajeHora, tvMensajeTexto);
    }
    // Resolves the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
