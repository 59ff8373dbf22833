/*
 * Binds the item_imagen_experience layout, whose root is itself an ImageView. No child lookup is
 * needed. The single public field and the root end up as the same object.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvilix.gartatec.R;

public final class ItemImagenExperienceBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgExperience;

  private ItemImagenExperienceBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgExperience) {
    this.rootView = rootView;
    this.imgExperience = imgExperience;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagenExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagenExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_imagen_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagenExperienceBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the text rootView, before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image, so a tree whose top element is not an ImageView throws
    // ClassCastException here.
    ImageView imgExperience = (ImageView) rootView;

    // Both constructor arguments are the same view, so getRoot() and imgExperience return one
    // object.
    return new ItemImagenExperienceBinding((ImageView) rootView, imgExperience);
  }
}
