/*
 * Wraps the view tree inflated from the fragment_tomar_foto layout and exposes its card, two
 * images, two text views and a Material button as typed final fields, so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which can also be called directly on a tree that is
 * already inflated. bind either finds every required child or throws, so a binding object only
 * exists with all fields filled. The root is cast to ConstraintLayout, so the layout's top element
 * must be one.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

public final class FragmentTomarFotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPerfil;

  @NonNull
  public final TextView openGalery;

  @NonNull
  public final MaterialButton tomarFoto;

  @NonNull
  public final TextView tvPontu;

  private FragmentTomarFotoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgClose, @NonNull ImageView imgPerfil, @NonNull TextView openGalery,
      @NonNull MaterialButton tomarFoto, @NonNull TextView tvPontu) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgClose = imgClose;
    this.imgPerfil = imgPerfil;
    this.openGalery = openGalery;
    this.tomarFoto = tomarFoto;
    this.tvPontu = tvPontu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomarFotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomarFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed on as false so that the inflater only uses parent to build layout
    // params, and the attach happens below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tomar_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomarFotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step writes id before it searches, so after any break id holds the id that failed;
      // for example, if imgPerfil is absent, the block exits with id equal to R.id.imgPerfil and
      // the later lookups never run.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPerfil;
      ImageView imgPerfil = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfil == null) {
        break missingId;
      }

      id = R.id.openGalery;
      TextView openGalery = ViewBindings.findChildViewById(rootView, id);
      if (openGalery == null) {
        break missingId;
      }

      id = R.id.tomarFoto;
      MaterialButton tomarFoto = ViewBindings.findChildViewById(rootView, id);
      if (tomarFoto == null) {
        break missingId;
      }

      id = R.id.tvPontu;
      TextView tvPontu = ViewBindings.findChildViewById(rootView, id);
      if (tvPontu == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new FragmentTomarFotoBinding((ConstraintLayout) rootView, cardView, imgClose,
          imgPerfil, openGalery, tomarFoto, tvPontu);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
