/*
 * Holds the views of the incident report form: two text inputs, a photo upload button, a submit
 * button, a close icon, a nested ConstraintLayout, and title and label texts. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind finds all nine views by id in
 * a fixed order, then either builds the instance or throws a NullPointerException naming the first
 * id it could not find. The fields are final, so one instance always refers to one inflated tree.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class FragmentReportarIncidenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeRepInci;

  /**
   * A second ConstraintLayout nested under the root; it is distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contenerRep;

  @NonNull
  public final EditText etDescInci;

  @NonNull
  public final EditText etTipoInci;

  @NonNull
  public final MaterialButton reportar;

  @NonNull
  public final TextView tituloReporte;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final MaterialButton upPhotoInci;

  /**
   * Receives the views in the order bind finds them; bind calls it only once all nine lookups
   * succeed.
   */
  private FragmentReportarIncidenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeRepInci, @NonNull ConstraintLayout contenerRep,
      @NonNull EditText etDescInci, @NonNull EditText etTipoInci, @NonNull MaterialButton reportar,
      @NonNull TextView tituloReporte, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull MaterialButton upPhotoInci) {
    this.rootView = rootView;
    this.closeRepInci = closeRepInci;
    this.contenerRep = contenerRep;
    this.etDescInci = etDescInci;
    this.etTipoInci = etTipoInci;
    this.reportar = reportar;
    this.tituloReporte = tituloReporte;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.upPhotoInci = upPhotoInci;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentReportarIncidenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false keeps the returned view as the layout's own root. It is
   * then added to parent only on request, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentReportarIncidenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reportar_incidente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the nine ids from closeRepInci to upPhotoInci. If every view up to tv1 is found and
   * tv2 is not, id holds R.id.tv2 at the break, its name is reported, and upPhotoInci is never
   * searched. The final cast assumes the root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentReportarIncidenteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.closeRepInci;
      ImageView closeRepInci = ViewBindings.findChildViewById(rootView, id);
      if (closeRepInci == null) {
        break missingId;
      }

      id = R.id.contenerRep;
      ConstraintLayout contenerRep = ViewBindings.findChildViewById(rootView, id);
      if (contenerRep == null) {
        break missingId;
      }

      id = R.id.etDescInci;
      EditText etDescInci = ViewBindings.findChildViewById(rootView, id);
      if (etDescInci == null) {
        break missingId;
      }

      id = R.id.etTipoInci;
      EditText etTipoInci = ViewBindings.findChildViewById(rootView, id);
      if (etTipoInci == null) {
        break missingId;
      }

      id = R.id.reportar;
      MaterialButton reportar = ViewBindings.findChildViewById(rootView, id);
      if (reportar == null) {
        break missingId;
      }

      id = R.id.tituloReporte;
      TextView tituloReporte = ViewBindings.findChildViewById(rootView, id);
      if (tituloReporte == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.upPhotoInci;
      MaterialButton upPhotoInci = ViewBindings.findChildViewById(rootView, id);
      if (upPhotoInci == null) {
        break missingId;
      }

      return new FragmentReportarIncidenteBinding((ConstraintLayout) rootView, closeRepInci,
          contenerRep, etDescInci, etTipoInci, reportar, tituloReporte, tv1, tv2, upPhotoInci);
    }
    // Reached only through a break, since the block otherwise returns, so id is always the id of
    // the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
