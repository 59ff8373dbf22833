/*
 * Binds the item_historial layout, with a CardView root, to a RatingBar and three text views held
 * in final fields. inflate builds the tree and hands it to bind. bind looks up each of the four
 * ids below the root, in order, and builds the binding only if all are present. If one is missing,
 * it throws a NullPointerException that names that id.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvilix.gartatec.R;

public final class ItemHistorialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar ratingGuia;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtGuiaName;

  @NonNull
  public final TextView txtNombreTour;

  /**
   * Only bind calls this, with views it has already checked against null.
   */
  private ItemHistorialBinding(@NonNull CardView rootView, @NonNull RatingBar ratingGuia,
      @NonNull TextView txtFecha, @NonNull TextView txtGuiaName, @NonNull TextView txtNombreTour) {
    this.rootView = rootView;
    this.ratingGuia = ratingGuia;
    this.txtFecha = txtFecha;
    this.txtGuiaName = txtGuiaName;
    this.txtNombreTour = txtNombreTour;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately. A non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_historial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each search, so when the code breaks out, id is the first absent view.
      // For example, a tree missing only txtGuiaName exits with id equal to R.id.txtGuiaName.
      id = R.id.ratingGuia;
      RatingBar ratingGuia = ViewBindings.findChildViewById(rootView, id);
      if (ratingGuia == null) {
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

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemHistorialBinding((CardView) rootView, ratingGuia, txtFecha, txtGuiaName,
          txtNombreTour);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
