/*
 * Wraps the photo preview layout so callers get its views as typed fields. inflate builds the view
 * tree from the layout resource, and bind looks up the six child views by id. The private
 * constructor then stores them with the root in final fields. Both inflate overloads end in bind,
 * so every instance has passed the same presence check. A layout lacking any of the ids fails when
 * the binding is built, with the id's resource name, rather than later at first use of the view.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class FragmentPrevisualizarFotoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which callers
   * hand to a host as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGuardar;

  @NonNull
  public final MaterialButton btnRepetir;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView overlayCircle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after every lookup returned non-null, so no field of a built instance is
   * null.
   */
  private FragmentPrevisualizarFotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGuardar, @NonNull MaterialButton btnRepetir,
      @NonNull Guideline guideline, @NonNull ImageView imagePreview,
      @NonNull ImageView overlayCircle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.btnRepetir = btnRepetir;
    this.guideline = guideline;
    this.imagePreview = imagePreview;
    this.overlayCircle = overlayCircle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root's layout attributes are not turned into
   * layout params for any container.
   */
  @NonNull
  public static FragmentPrevisualizarFotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and then added by hand, so bind
   * receives the layout's own root rather than the parent. Passing parent still lets the root's
   * layout params be built for that parent type. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentPrevisualizarFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_previsualizar_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, btnGuardar through progressBar. If btnGuardar and btnRepetir
   * are found but guideline is not, id still holds R.id.guideline when the block breaks, so that
   * name goes into the exception. On success the root must be a ConstraintLayout, or the cast
   * fails.
   */
  @NonNull
  public static FragmentPrevisualizarFotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnGuardar;
      MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnRepetir;
      MaterialButton btnRepetir = ViewBindings.findChildViewById(rootView, id);
      if (btnRepetir == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.overlayCircle;
      ImageView overlayCircle = ViewBindings.findChildViewById(rootView, id);
      if (overlayCircle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPrevisualizarFotoBinding((ConstraintLayout) rootView, btnGuardar,
          btnRepetir, guideline, imagePreview, overlayCircle, progressBar);
    }
    // getResourceName gives the id's full package:type/name form, which the message uses in place
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
