/*
 * Binds the privacy screen layout. inflate builds the tree, and bind finds the close icon and the
 * title by id, throwing a NullPointerException that names the first one absent. The instance keeps
 * both views together with the root ConstraintLayout.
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

public final class FragmentPrivacidadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePrivacidad;

  @NonNull
  public final TextView tituloPrivacidad;

  private FragmentPrivacidadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePrivacidad, @NonNull TextView tituloPrivacidad) {
    this.rootView = rootView;
    this.closePrivacidad = closePrivacidad;
    this.tituloPrivacidad = tituloPrivacidad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentPrivacidadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; the root is added afterwards only when attachToParent is
   * true, which needs a non-null parent. bind then runs on the layout root, not on parent.
   */
  @NonNull
  public static FragmentPrivacidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacidad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up closePrivacidad, then tituloPrivacidad. On the first null the labeled block exits
   * with id set to that view's id, so the message names it. A root that is not a ConstraintLayout
   * fails at the cast on the success path.
   */
  @NonNull
  public static FragmentPrivacidadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.closePrivacidad;
      ImageView closePrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (closePrivacidad == null) {
        break missingId;
      }

      id = R.id.tituloPrivacidad;
      TextView tituloPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (tituloPrivacidad == null) {
        break missingId;
      }

      return new FragmentPrivacidadBinding((ConstraintLayout) rootView, closePrivacidad,
          tituloPrivacidad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
