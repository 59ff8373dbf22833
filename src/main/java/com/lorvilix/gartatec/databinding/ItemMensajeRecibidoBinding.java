/*
 * Binds the item_mensaje_recibido layout to a LinearLayout root with two text views. The field
 * names and lookup ids match ItemMensajeEnviadoBinding, but inflate here uses a different layout
 * resource. bind searches for each id in turn. It returns a binding only when both views are
 * present, and otherwise throws with the missing resource name. Callers can bind any matching tree
 * directly or let inflate create one first.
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

public final class ItemMensajeRecibidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMensajeHora;

  @NonNull
  public final TextView tvMensajeTexto;

  /**
   * Only bind calls this, with two views it has already checked against null.
   */
  private ItemMensajeRecibidoBinding(@NonNull LinearLayout rootView,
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
  public static ItemMensajeRecibidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMensajeRecibidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the attach below calls addView
    // on it directly.
    View root = inflater.inflate(R.layout.item_mensaje_recibido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMensajeRecibidoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup. A failure on the second lookup therefore reports
      // R.id.tvMensajeTexto, not the first id.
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

      // Reached only when both lookups succeed; the cast needs a LinearLayout at the root.
      return new ItemMensajeRecibidoBinding((LinearLayout) rootView, tvMensajeHora, tvMensajeTexto);
    }
    // The resource name turns the numeric id into text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
