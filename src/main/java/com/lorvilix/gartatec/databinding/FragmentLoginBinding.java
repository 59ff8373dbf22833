/*
 * Binds the fragment_login layout, whose ConstraintLayout root holds two MaterialButtons. inflate
 * loads the layout and passes it to bind. bind finds both buttons by id and returns a binding, or
 * throws NullPointerException with the resource name of the first button it cannot find.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

/**
 * Clase de enlace (binding) para el diseño de `fragment_login.xml`.
 * Permite acceder a las vistas de la interfaz de usuario de forma segura y directa.
 */
public final class FragmentLoginBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final MaterialButton btnGoogleSignIn;
@NonNull
public final MaterialButton btnVerMas;

private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGoogleSignIn,
                             @NonNull MaterialButton btnVerMas) {
    this.rootView = rootView;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnVerMas = btnVerMas;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Single-argument form: no parent and no attaching.
 */
public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
    // The parent, if any, only shapes layout params; the view is added to it only when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // btnGoogleSignIn is checked first, so when both ids are absent the error names it. If only
    // btnVerMas is missing, the break comes after the first button was already found.
    missingId: {
        // Intentar encontrar la vista y enlazarla al campo, si no existe, terminar con el ID faltante
        id = R.id.btnGoogleSignIn;
        MaterialButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
        if (btnGoogleSignIn == null) {
            break missingId;
        }

        id = R.id.btnVerMas;
        MaterialButton btnVerMas = ViewBindings.findChildViewById(rootView, id);
        if (btnVerMas == null) {
            break missingId;
        }

        // The root passed to bind must be a ConstraintLayout for this cast to succeed.
        return new FragmentLoginBinding((ConstraintLayout) rootView, btnGoogleSignIn, btnVerMas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, ending in id/btnVerMas when
    // that button is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
