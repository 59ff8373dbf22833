/*
 * Binds the fragment_experiencias layout, whose ConstraintLayout root holds a Lottie animation
 * view and a RecyclerView. inflate loads the layout and defers to bind. bind looks up both
 * children by id and throws NullPointerException with the resource name of the first one missing,
 * so a returned binding always has both fields set.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilix.gartatec.R;

/**
 * Clase de enlace (binding) para el diseño de `fragment_experiencias.xml`.
 * Permite acceder a las vistas de la interfaz de usuario de forma segura y directa.
 */
public final class FragmentExperienciasBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final LottieAnimationView loadingAnimation;
@NonNull
public final RecyclerView recyclerExperiencias;

private FragmentExperienciasBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull LottieAnimationView loadingAnimation,
                                    @NonNull RecyclerView recyclerExperiencias) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.recyclerExperiencias = recyclerExperiencias;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

public static FragmentExperienciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static FragmentExperienciasBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it happens separately when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_experiencias, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

public static FragmentExperienciasBinding bind(@NonNull View rootView) {
    int id;
    // The animation is checked before the list, so when both ids are absent the message names
    // loadingAnimation.
    missingId: {
        // Intentar encontrar la vista y enlazarla al campo, si no existe, terminar con el ID faltante
        id = R.id.loadingAnimation;
        LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
        if (loadingAnimation == null) {
            break missingId;
        }

        id = R.id.recyclerExperiencias;
        RecyclerView recyclerExperiencias = ViewBindings.findChildViewById(rootView, id);
        if (recyclerExperiencias == null) {
            break missingId;
        }

        // Casting requires the layout's root element to be a ConstraintLayout.
        return new FragmentExperienciasBinding((ConstraintLayout) rootView, loadingAnimation, recyclerExperiencias);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
