/*
 * Holds typed references to the views of the fragment_confirmar_reserva layout, so callers don't
 * need repeated findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up ten child views by id and stops at the first one it cannot find, throwing an exception.
 * Otherwise it hands all ten views and the root to the private constructor. Every field is final,
 * so a binding always describes the one view tree it was built from.
 */
package com.lorvilix.gartatec.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

/**
 * Clase de enlace (binding) para el diseño de `fragment_confirmar_reserva.xml`.
 * Permite acceder a las vistas de la interfaz de usuario de forma segura y directa.
 */
public final class FragmentConfirmarReservaBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final MaterialButton btnConfirmar;
@NonNull
public final ImageView closeConRese;
@NonNull
public final TextView expName;
@NonNull
public final TextView fecha;
@NonNull
public final TextView guiaName;
@NonNull
public final LottieAnimationView lottieLoading;
@NonNull
public final TextView numPersonas;
@NonNull
public final AutoCompleteTextView tipoPago;
@NonNull
public final TextView totalPrecio;
@NonNull
public final TextView uniPrecio;

/**
 * Private, so instances come only from bind, which has already checked that none of the views is
 * null.
 */
private FragmentConfirmarReservaBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirmar,
                                        @NonNull ImageView closeConRese, @NonNull TextView expName,
                                        @NonNull TextView fecha, @NonNull TextView guiaName,
                                        @NonNull LottieAnimationView lottieLoading, @NonNull TextView numPersonas,
                                        @NonNull AutoCompleteTextView tipoPago, @NonNull TextView totalPrecio,
                                        @NonNull TextView uniPrecio) {
    this.rootView = rootView;
    this.btnConfirmar = btnConfirmar;
    this.closeConRese = closeConRese;
    this.expName = expName;
    this.fecha = fecha;
    this.guiaName = guiaName;
    this.lottieLoading = lottieLoading;
    this.numPersonas = numPersonas;
    this.tipoPago = tipoPago;
    this.totalPrecio = totalPrecio;
    this.uniPrecio = uniPrecio;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Shortcut with no parent: the inflated root gets no layout params from a parent and is not
 * attached anywhere.
 */
public static FragmentConfirmarReservaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static FragmentConfirmarReservaBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent while leaving attachment to the next step. The returned view is therefore always the
    // layout's own root, never the parent.
    View view = inflater.inflate(R.layout.fragment_confirmar_reserva, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

/**
 * Suppresses the lint check for ids that might not exist in the inflated layout; the lookups below
 * check each id at run time instead.
 */
@SuppressLint("MissingInflatedId")
public static FragmentConfirmarReservaBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block as soon as a lookup returns null, and id still holds that
    // view's id, which the code after the block turns into the error message. Reaching the return
    // means all ten views were found.
    missingId: {
        // Intentar encontrar la vista y enlazarla al campo, si no existe, terminar con el ID faltante
        id = R.id.btnConfirmar;
        // Lookups run in the same order as the fields. If both fecha and tipoPago were absent, the
        // break at fecha fires first and only fecha's id is reported.
        MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmar == null) {
            break missingId;
        }

        id = R.id.closeConRese;
        ImageView closeConRese = ViewBindings.findChildViewById(rootView, id);
        if (closeConRese == null) {
            break missingId;
        }

        id = R.id.expName;
        TextView expName = ViewBindings.findChildViewById(rootView, id);
        if (expName == null) {
            break missingId;
        }

        id = R.id.fecha;
        TextView fecha = ViewBindings.findChildViewById(rootView, id);
        if (fecha == null) {
            break missingId;
        }

        id = R.id.guiaName;
        TextView guiaName = ViewBindings.findChildViewById(rootView, id);
        if (guiaName == null) {
            break missingId;
        }

        id = R.id.lottieLoading;
        LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
        if (lottieLoading == null) {
            break missingId;
        }

        id = R.id.numPersonas;
        TextView numPersonas = ViewBindings.findChildViewById(rootView, id);
        if (numPersonas == null) {
            break missingId;
        }

        id = R.id.tipoPago;
        AutoCompleteTextView tipoPago = ViewBindings.findChildViewById(rootView, id);
        if (tipoPago == null) {
            break missingId;
        }

        id = R.id.totalPrecio;
        TextView totalPrecio = ViewBindings.findChildViewById(rootView, id);
        if (totalPrecio == null) {
            break missingId;
        }

        id = R.id.uniPrecio;
        TextView uniPrecio = ViewBindings.findChildViewById(rootView, id);
        if (uniPrecio == null) {
            break missingId;
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new FragmentConfirmarReservaBinding((ConstraintLayout) rootView, btnConfirmar, closeConRese,
                expName, fecha, guiaName, lottieLoading, numPersonas, tipoPago, totalPrecio, uniPrecio);
    }
    // getResourceName yields the full name in package:type/entry form, so the message names the
    // missing view instead of showing its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
