/*
 * Binds the fragment_historial layout, whose root is a FrameLayout rather than the
 * ConstraintLayout the other bindings here use. It holds two TextViews, a Lottie animation view
 * and a RecyclerView. Callers inflate the layout or pass an existing root to bind. bind checks all
 * four child ids in field order and either returns a binding with every field set or throws
 * NullPointerException naming the first missing id.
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

/**
 * Clase de enlace (binding) para el diseño de `fragment_historial.xml`.
 * Permite acceder a las vistas de la interfaz de usuario de forma segura y directa.
 */
public final class FragmentHistorialBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;
/**
 * The capitalised field name matches the id R.id.TvReserv exactly as bind looks it up.
 */
@NonNull
public final TextView TvReserv;
@NonNull
public final LottieAnimationView lottieLoader;
@NonNull
public final RecyclerView recyclerHistorialCliente;
@NonNull
public final TextView tvEmptyHistorial;

private FragmentHistorialBinding(@NonNull FrameLayout rootView, @NonNull TextView TvReserv,
                                 @NonNull LottieAnimationView lottieLoader,
                                 @NonNull RecyclerView recyclerHistorialCliente,
                                 @NonNull TextView tvEmptyHistorial) {
    this.rootView = rootView;
    this.TvReserv = TvReserv;
    this.lottieLoader = lottieLoader;
    this.recyclerHistorialCliente = recyclerHistorialCliente;
    this.tvEmptyHistorial = tvEmptyHistorial;
}

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent and does not attach the result.
 */
public static FragmentHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static FragmentHistorialBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_historial, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

public static FragmentHistorialBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id kept, skipping the return.
    // tvEmptyHistorial is checked last, so it is reported only when the other three were found.
    missingId: {
        // Intentar encontrar la vista y enlazarla al campo, si no existe, terminar con el ID faltante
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

        id = R.id.recyclerHistorialCliente;
        RecyclerView recyclerHistorialCliente = ViewBindings.findChildViewById(rootView, id);
        if (recyclerHistorialCliente == null) {
            break missingId;
        }

        id = R.id.tvEmptyHistorial;
        TextView tvEmptyHistorial = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyHistorial == null) {
            break missingId;
        }

        // Fails with ClassCastException if the layout's root is not a FrameLayout.
        return new FragmentHistorialBinding((FrameLayout) rootView, TvReserv, lottieLoader,
                recyclerHistorialCliente, tvEmptyHistorial);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
