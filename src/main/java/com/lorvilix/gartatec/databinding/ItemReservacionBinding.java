/*
 * Binds the item_reservacion layout, with a CardView root, to three Material buttons and four text
 * views held in public final fields. inflate builds the tree and passes it to bind. bind looks up
 * all seven ids in order below the root. It builds the binding only when every view exists, and
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class ItemReservacionBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton mbMasInfo;

  @NonNull
  public final MaterialButton mbMensaje;

  @NonNull
  public final MaterialButton mbcancelar;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtGuiaName;

  @NonNull
  public final TextView txtNombreTour;

  @NonNull
  public final TextView txtPersonas;

  /**
   * Only bind calls this constructor, and only after all seven views have been found.
   */
  private ItemReservacionBinding(@NonNull CardView rootView, @NonNull MaterialButton mbMasInfo,
      @NonNull MaterialButton mbMensaje, @NonNull MaterialButton mbcancelar,
      @NonNull TextView txtFecha, @NonNull TextView txtGuiaName, @NonNull TextView txtNombreTour,
      @NonNull TextView txtPersonas) {
    this.rootView = rootView;
    this.mbMasInfo = mbMasInfo;
    this.mbMensaje = mbMensaje;
    this.mbcancelar = mbcancelar;
    this.txtFecha = txtFecha;
    this.txtGuiaName = txtGuiaName;
    this.txtNombreTour = txtNombreTour;
    this.txtPersonas = txtPersonas;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attach is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reservacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservacionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Buttons are searched before text views, and id is set before each search. For example, a
      // tree with neither mbcancelar nor txtPersonas fails with R.id.mbcancelar.
      id = R.id.mbMasInfo;
      MaterialButton mbMasInfo = ViewBindings.findChildViewById(rootView, id);
      if (mbMasInfo == null) {
        break missingId;
      }

      id = R.id.mbMensaje;
      MaterialButton mbMensaje = ViewBindings.findChildViewById(rootView, id);
      if (mbMensaje == null) {
        break missingId;
      }

      id = R.id.mbcancelar;
      MaterialButton mbcancelar = ViewBindings.findChildViewById(rootView, id);
      if (mbcancelar == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtGuiaName;
      TextView txtGuiaName = ViewBindings.findChildViewById(rootView, id);
      if (txtGuiaName == null) {
        break missingId;
      }

      id = R.id.txtNombreTour;
      TextView txtNombreTour = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreTour == null) {
        break missingId;
      }

      id = R.id.txtPersonas;
      TextView txtPersonas = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonas == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException unless the
      // root is a CardView.
      return new ItemReservacionBinding((CardView) rootView, mbMasInfo, mbMensaje, mbcancelar,
          txtFecha, txtGuiaName, txtNombreTour, txtPersonas);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
