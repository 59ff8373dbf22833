/*
 * Binds the terms and conditions layout. inflate builds it, and bind finds the close icon and the
 * title by id. The instance holds both views with the ConstraintLayout root. If either id is
 * absent, bind throws a NullPointerException naming it.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvilix.gartatec.R;

public final class FragmentTerminosCondicionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closetercon;

  @NonNull
  public final TextView tituloTermCond;

  private FragmentTerminosCondicionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closetercon, @NonNull TextView tituloTermCond) {
    this.rootView = rootView;
    this.closetercon = closetercon;
    this.tituloTermCond = tituloTermCond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflation and only on request, which then requires a non-null parent.
   * bind always receives the layout's root.
   */
  @NonNull
  public static FragmentTerminosCondicionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terminos_condiciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks closetercon, then tituloTermCond. Whichever is first found null leaves its id in id
   * when the block breaks, so the message names that view. On success the root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentTerminosCondicionesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.closetercon;
      ImageView closetercon = ViewBindings.findChildViewById(rootView, id);
      if (closetercon == null) {
        break missingId;
      }

      id = R.id.tituloTermCond;
      TextView tituloTermCond = ViewBindings.findChildViewById(rootView, id);
      if (tituloTermCond == null) {
        break missingId;
      }

      return new FragmentTerminosCondicionesBinding((ConstraintLayout) rootView, closetercon,
          tituloTermCond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
