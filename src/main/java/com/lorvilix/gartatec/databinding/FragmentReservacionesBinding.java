/*
 * Binds the reservations list screen, whose FrameLayout root holds a title text, a Lottie loading
 * animation and a RecyclerView. inflate builds the tree and passes its root to bind. bind requires
 * all three ids and otherwise throws with the first absent id's resource name. The fields are
 * final and fixed to that one tree.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilix.gartatec.R;

public final class FragmentReservacionesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised field name matches the id R.id.TvReserv that bind looks up.
   */
  @NonNull
  public final TextView TvReserv;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final RecyclerView rvReservasCliente;

  private FragmentReservacionesBinding(@NonNull FrameLayout rootView, @NonNull TextView TvReserv,
      @NonNull LottieAnimationView lottieLoader, @NonNull RecyclerView rvReservasCliente) {
    this.rootView = rootView;
    this.TvReserv = TvReserv;
    this.lottieLoader = lottieLoader;
    this.rvReservasCliente = rvReservasCliente;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root stays detached and gets no container layout params.
   */
  @NonNull
  public static FragmentReservacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only after inflation and only when asked; a null parent with attachToParent true
   * fails at addView. The returned binding's root is the layout root either way.
   */
  @NonNull
  public static FragmentReservacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up TvReserv, then lottieLoader, then rvReservasCliente; the first null ends the block
   * with id pointing at it. The root is cast to FrameLayout, unlike the ConstraintLayout roots of
   * the other bindings here, so the layout's root element must be a FrameLayout.
   */
  @NonNull
  public static FragmentReservacionesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.TvReserv;
      TextView TvReserv = ViewBindings.findChildViewById(rootView, id);
      if (TvReserv == null) {
        break missingId;
      }

      id = R.id.lottieLoader;
      LottieAnimationView lottieLoader = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.rvReservasCliente;
      RecyclerView rvReservasCliente = ViewBindings.findChildViewById(rootView, id);
      if (rvReservasCliente == null) {
        break missingId;
      }

      return new FragmentReservacionesBinding((FrameLayout) rootView, TvReserv, lottieLoader,
          rvReservasCliente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
