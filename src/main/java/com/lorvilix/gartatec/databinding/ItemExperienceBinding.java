/*
 * Binds the item_experience layout, whose root is a MaterialCardView, to nine typed child fields:
 * a Material button, a LinearLayout, a RecyclerView and six text views. A caller gets an instance
 * from inflate or from bind on an existing tree. bind searches the tree for each id in turn and
 * constructs the binding only when every search succeeds. A single missing child makes it throw,
 * and the message names that child's resource. Fields are final and public, so a binding always
 * points at the same views it was built with.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorvilix.gartatec.R;

public final class ItemExperienceBinding implements ViewBinding {
  /**
   * The private root field is returned by getRoot typed as MaterialCardView, so callers can use
   * card APIs without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnReservar;

  @NonNull
  public final LinearLayout contenidoExpandible;

  @NonNull
  public final RecyclerView imagenesCarrusel;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvDuracion;

  @NonNull
  public final TextView tvHoraInicio;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvUbicacion;

  /**
   * Only bind calls this constructor, after every argument has been checked against null.
   */
  private ItemExperienceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnReservar, @NonNull LinearLayout contenidoExpandible,
      @NonNull RecyclerView imagenesCarrusel, @NonNull TextView tvDescripcion,
      @NonNull TextView tvDuracion, @NonNull TextView tvHoraInicio, @NonNull TextView tvNombre,
      @NonNull TextView tvPrecio, @NonNull TextView tvUbicacion) {
    this.rootView = rootView;
    this.btnReservar = btnReservar;
    this.contenidoExpandible = contenidoExpandible;
    this.imagenesCarrusel = imagenesCarrusel;
    this.tvDescripcion = tvDescripcion;
    this.tvDuracion = tvDuracion;
    this.tvHoraInicio = tvHoraInicio;
    this.tvNombre = tvNombre;
    this.tvPrecio = tvPrecio;
    this.tvUbicacion = tvUbicacion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // To size the card from a container without adding it, pass that container as parent with
    // attachToParent false; passing true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.item_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is overwritten before every lookup, and the break leaves the block at once. After a
      // failure, id names the first missing view in this fixed order: btnReservar,
      // contenidoExpandible, imagenesCarrusel, then the six text views.
      id = R.id.btnReservar;
      MaterialButton btnReservar = ViewBindings.findChildViewById(rootView, id);
      if (btnReservar == null) {
        break missingId;
      }

      id = R.id.contenidoExpandible;
      LinearLayout contenidoExpandible = ViewBindings.findChildViewById(rootView, id);
      if (contenidoExpandible == null) {
        break missingId;
      }

      id = R.id.imagenesCarrusel;
      RecyclerView imagenesCarrusel = ViewBindings.findChildViewById(rootView, id);
      // The RecyclerView is only located here; it gets no adapter or layout manager in this class.
      if (imagenesCarrusel == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvDuracion;
      TextView tvDuracion = ViewBindings.findChildViewById(rootView, id);
      if (tvDuracion == null) {
        break missingId;
      }

      id = R.id.tvHoraInicio;
      TextView tvHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraInicio == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvUbicacion;
      TextView tvUbicacion = ViewBindings.findChildViewById(rootView, id);
      if (tvUbicacion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast needs the layout root to be a
      // MaterialCardView.
      return new ItemExperienceBinding((MaterialCardView) rootView, btnReservar,
          contenidoExpandible, imagenesCarrusel, tvDescripcion, tvDuracion, tvHoraInicio, tvNombre,
          tvPrecio, tvUbicacion);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
