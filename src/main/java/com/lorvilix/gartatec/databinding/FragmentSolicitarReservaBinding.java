/*
 * Binds the reservation request screen: detail text views, an image carousel in a RecyclerView, a
 * Spinner, a close icon and a request button under a ConstraintLayout root. inflate builds the
 * layout and hands the root to bind. bind looks up all twelve child views by id and stops at the
 * first absent one, throwing a NullPointerException that names it. Otherwise it passes the views
 * with the root to the private constructor. Every field is final and set once, so a binding stays
 * tied to the tree it was built from.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class FragmentSolicitarReservaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSolicitar;

  /**
   * Bound as a plain RecyclerView; nothing here sets an adapter or layout manager, so the caller
   * must supply them before it shows items.
   */
  @NonNull
  public final RecyclerView carruselImagenes;

  @NonNull
  public final ImageView closeSoliExp;

  @NonNull
  public final TextView descExp;

  @NonNull
  public final TextView duracionExp;

  @NonNull
  public final TextView fechaExp;

  @NonNull
  public final TextView guiaExp;

  @NonNull
  public final TextView horaInicioExp;

  @NonNull
  public final TextView nombreExpConf;

  @NonNull
  public final TextView precioExp;

  /**
   * Only the Spinner view is bound; its entries come from whatever adapter the caller attaches.
   */
  @NonNull
  public final Spinner spinnerPersonas;

  @NonNull
  public final TextView ubiExpIni;

  /**
   * Receives the views in the same order bind finds them. Only bind calls it, after every lookup
   * returned non-null.
   */
  private FragmentSolicitarReservaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSolicitar, @NonNull RecyclerView carruselImagenes,
      @NonNull ImageView closeSoliExp, @NonNull TextView descExp, @NonNull TextView duracionExp,
      @NonNull TextView fechaExp, @NonNull TextView guiaExp, @NonNull TextView horaInicioExp,
      @NonNull TextView nombreExpConf, @NonNull TextView precioExp,
      @NonNull Spinner spinnerPersonas, @NonNull TextView ubiExpIni) {
    this.rootView = rootView;
    this.btnSolicitar = btnSolicitar;
    this.carruselImagenes = carruselImagenes;
    this.closeSoliExp = closeSoliExp;
    this.descExp = descExp;
    this.duracionExp = duracionExp;
    this.fechaExp = fechaExp;
    this.guiaExp = guiaExp;
    this.horaInicioExp = horaInicioExp;
    this.nombreExpConf = nombreExpConf;
    this.precioExp = precioExp;
    this.spinnerPersonas = spinnerPersonas;
    this.ubiExpIni = ubiExpIni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and has no container layout params.
   */
  @NonNull
  public static FragmentSolicitarReservaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating lets the root's layout attributes become layout params for that
   * parent type, even though the root is not attached yet. Adding happens only when attachToParent
   * is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentSolicitarReservaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solicitar_reserva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnSolicitar first and ubiExpIni last. If the first eight are found and nombreExpConf
   * is null, id holds R.id.nombreExpConf at the break, and the three later views are never
   * searched. The success path casts the root to ConstraintLayout.
   */
  @NonNull
  public static FragmentSolicitarReservaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSolicitar;
      MaterialButton btnSolicitar = ViewBindings.findChildViewById(rootView, id);
      if (btnSolicitar == null) {
        break missingId;
      }

      id = R.id.carruselImagenes;
      RecyclerView carruselImagenes = ViewBindings.findChildViewById(rootView, id);
      if (carruselImagenes == null) {
        break missingId;
      }

      id = R.id.closeSoliExp;
      ImageView closeSoliExp = ViewBindings.findChildViewById(rootView, id);
      if (closeSoliExp == null) {
        break missingId;
      }

      id = R.id.descExp;
      TextView descExp = ViewBindings.findChildViewById(rootView, id);
      if (descExp == null) {
        break missingId;
      }

      id = R.id.duracionExp;
      TextView duracionExp = ViewBindings.findChildViewById(rootView, id);
      if (duracionExp == null) {
        break missingId;
      }

      id = R.id.fechaExp;
      TextView fechaExp = ViewBindings.findChildViewById(rootView, id);
      if (fechaExp == null) {
        break missingId;
      }

      id = R.id.guiaExp;
      TextView guiaExp = ViewBindings.findChildViewById(rootView, id);
      if (guiaExp == null) {
        break missingId;
      }

      id = R.id.horaInicioExp;
      TextView horaInicioExp = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioExp == null) {
        break missingId;
      }

      id = R.id.nombreExpConf;
      TextView nombreExpConf = ViewBindings.findChildViewById(rootView, id);
      if (nombreExpConf == null) {
        break missingId;
      }

      id = R.id.precioExp;
      TextView precioExp = ViewBindings.findChildViewById(rootView, id);
      if (precioExp == null) {
        break missingId;
      }

      id = R.id.spinnerPersonas;
      Spinner spinnerPersonas = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPersonas == null) {
        break missingId;
      }

      id = R.id.ubiExpIni;
      TextView ubiExpIni = ViewBindings.findChildViewById(rootView, id);
      if (ubiExpIni == null) {
        break missingId;
      }

      return new FragmentSolicitarReservaBinding((ConstraintLayout) rootView, btnSolicitar,
          carruselImagenes, closeSoliExp, descExp, duracionExp, fechaExp, guiaExp, horaInicioExp,
          nombreExpConf, precioExp, spinnerPersonas, ubiExpIni);
    }
    // Reached only by a break, so id is the id of the first view not found. getResourceName
    // resolves it through the root's Resources into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
