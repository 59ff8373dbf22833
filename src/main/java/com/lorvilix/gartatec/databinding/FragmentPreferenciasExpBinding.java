/*
 * Binds the layout R.layout.fragment_preferencias_exp, a ConstraintLayout with seven text views, a
 * close image and a LinearLayout, to typed final fields. Both inflate overloads hand the new tree
 * to bind, which must find all nine children before the private constructor runs, so a returned
 * instance never holds a null view. A missing id ends in an exception naming that id.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvilix.gartatec.R;

public final class FragmentPreferenciasExpBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alcoholPref;

  @NonNull
  public final TextView alergiasPref;

  @NonNull
  public final ImageView closePref;

  @NonNull
  public final TextView fumarPref;

  @NonNull
  public final TextView grupoPref;

  @NonNull
  public final TextView idiomaPref;

  @NonNull
  public final LinearLayout linearPref;

  @NonNull
  public final TextView musicaPref;

  @NonNull
  public final TextView tituloPref;

  /**
   * Stores references only; its sole caller is bind, which has already checked every argument for
   * null.
   */
  private FragmentPreferenciasExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alcoholPref, @NonNull TextView alergiasPref, @NonNull ImageView closePref,
      @NonNull TextView fumarPref, @NonNull TextView grupoPref, @NonNull TextView idiomaPref,
      @NonNull LinearLayout linearPref, @NonNull TextView musicaPref, @NonNull TextView tituloPref) {
    this.rootView = rootView;
    this.alcoholPref = alcoholPref;
    this.alergiasPref = alergiasPref;
    this.closePref = closePref;
    this.fumarPref = fumarPref;
    this.grupoPref = grupoPref;
    this.idiomaPref = idiomaPref;
    this.linearPref = linearPref;
    this.musicaPref = musicaPref;
    this.tituloPref = tituloPref;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenciasExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the caller attaches the returned root, and the
    // inflater has no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenciasExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView is called below instead; attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_preferencias_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenciasExpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a null triggers the break, the throw below reports
    // exactly that view; later ids are never searched once one is missing.
    missingId: {
      id = R.id.alcoholPref;
      TextView alcoholPref = ViewBindings.findChildViewById(rootView, id);
      if (alcoholPref == null) {
        break missingId;
      }

      id = R.id.alergiasPref;
      TextView alergiasPref = ViewBindings.findChildViewById(rootView, id);
      if (alergiasPref == null) {
        break missingId;
      }

      id = R.id.closePref;
      ImageView closePref = ViewBindings.findChildViewById(rootView, id);
      if (closePref == null) {
        break missingId;
      }

      id = R.id.fumarPref;
      TextView fumarPref = ViewBindings.findChildViewById(rootView, id);
      if (fumarPref == null) {
        break missingId;
      }

      id = R.id.grupoPref;
      TextView grupoPref = ViewBindings.findChildViewById(rootView, id);
      if (grupoPref == null) {
        break missingId;
      }

      id = R.id.idiomaPref;
      TextView idiomaPref = ViewBindings.findChildViewById(rootView, id);
      if (idiomaPref == null) {
        break missingId;
      }

      id = R.id.linearPref;
      LinearLayout linearPref = ViewBindings.findChildViewById(rootView, id);
      if (linearPref == null) {
        break missingId;
      }

      id = R.id.musicaPref;
      TextView musicaPref = ViewBindings.findChildViewById(rootView, id);
      if (musicaPref == null) {
        break missingId;
      }

      // Last lookup; passing it means all nine children are present and the instance can be built.
      id = R.id.tituloPref;
      TextView tituloPref = ViewBindings.findChildViewById(rootView, id);
      if (tituloPref == null) {
        break missingId;
      }

      return new FragmentPreferenciasExpBinding((ConstraintLayout) rootView, alcoholPref,
          alergiasPref, closePref, fumarPref, grupoPref, idiomaPref, linearPref, musicaPref,
          tituloPref);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. the message ends
    // in the entry grupoPref if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
