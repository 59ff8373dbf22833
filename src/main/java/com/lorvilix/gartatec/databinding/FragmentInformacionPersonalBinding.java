/*
 * Binds the fifteen views of the fragment_informacion_personal layout under a ConstraintLayout
 * root: thirteen TextViews, one ImageView and one plain View. inflate loads the layout and hands
 * it to bind, which searches the tree for each id in field order. The first id not found ends the
 * search and becomes the name in a NullPointerException, so no binding is ever built with a null
 * field. getRoot returns the same root that was bound.
 */
package com.lorvilix.gartatec.databinding;

import android.annotation.SuppressLint;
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

/**
 * Clase de enlace (binding) para el diseño de `fragment_informacion_personal.xml`.
 * Permite acceder a las vistas de la interfaz de usuario de forma segura y directa.
 */
public final class FragmentInformacionPersonalBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final TextView apellidoUpdate;
@NonNull
public final TextView bioUpdate;
@NonNull
public final ImageView closeInfoPer;
@NonNull
public final TextView correoUpdate;
@NonNull
public final TextView fechaNac;
@NonNull
public final TextView nameUpdate;
@NonNull
public final TextView telUpdate;
@NonNull
public final TextView titulo;
@NonNull
public final TextView tv1;
@NonNull
public final TextView tv2;
@NonNull
public final TextView tv3;
@NonNull
public final TextView tv4;
@NonNull
public final TextView tv5;
@NonNull
public final TextView tv6;
/**
 * Declared as a plain View, so a view of any class with this id satisfies bind; no cast to a
 * narrower type happens for it.
 */
@NonNull
public final View view1;

/**
 * Takes all fifteen views in field order; bind is the only caller and passes them already
 * null-checked.
 */
private FragmentInformacionPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apellidoUpdate,
                                           @NonNull TextView bioUpdate, @NonNull ImageView closeInfoPer,
                                           @NonNull TextView correoUpdate, @NonNull TextView fechaNac,
                                           @NonNull TextView nameUpdate, @NonNull TextView telUpdate,
                                           @NonNull TextView titulo, @NonNull TextView tv1, @NonNull TextView tv2,
                                           @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
                                           @NonNull TextView tv6, @NonNull View view1) {
    this.rootView = rootView;
    this.apellidoUpdate = apellidoUpdate;
    this.bioUpdate = bioUpdate;
    this.closeInfoPer = closeInfoPer;
    this.correoUpdate = correoUpdate;
    this.fechaNac = fechaNac;
    this.nameUpdate = nameUpdate;
    this.telUpdate = telUpdate;
    this.titulo = titulo;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.view1 = view1;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

public static FragmentInformacionPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Both overloads end here; attachToParent only decides whether parent.addView runs after
 * inflation.
 */
public static FragmentInformacionPersonalBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_informacion_personal, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

/**
 * Silences lint for ids that might be absent from the inflated layout; missing ids are caught at
 * run time below.
 */
@SuppressLint("MissingInflatedId")
public static FragmentInformacionPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either continues to the next id or breaks out with id set to the one just
    // tried. With fifteen lookups, a layout missing only tv6 passes fourteen checks, then breaks
    // with id equal to R.id.tv6.
    missingId: {
        // Intentar encontrar la vista y enlazarla al campo, si no existe, terminar con el ID faltante
        id = R.id.apellidoUpdate;
        // The lookup result is assigned to a TextView variable, so a view with this id of an
        // unrelated class throws ClassCastException here instead of producing null.
        TextView apellidoUpdate = ViewBindings.findChildViewById(rootView, id);
        if (apellidoUpdate == null) {
            break missingId;
        }

        id = R.id.bioUpdate;
        TextView bioUpdate = ViewBindings.findChildViewById(rootView, id);
        if (bioUpdate == null) {
            break missingId;
        }

        id = R.id.closeInfoPer;
        ImageView closeInfoPer = ViewBindings.findChildViewById(rootView, id);
        if (closeInfoPer == null) {
            break missingId;
        }

        id = R.id.correoUpdate;
        TextView correoUpdate = ViewBindings.findChildViewById(rootView, id);
        if (correoUpdate == null) {
            break missingId;
        }

        id = R.id.fechaNac;
        TextView fechaNac = ViewBindings.findChildViewById(rootView, id);
        if (fechaNac == null) {
            break missingId;
        }

        id = R.id.nameUpdate;
        TextView nameUpdate = ViewBindings.findChildViewById(rootView, id);
        if (nameUpdate == null) {
            break missingId;
        }

        id = R.id.telUpdate;
        TextView telUpdate = ViewBindings.findChildViewById(rootView, id);
        if (telUpdate == null) {
            break missingId;
        }

        id = R.id.titulo;
        TextView titulo = ViewBindings.findChildViewById(rootView, id);
        if (titulo == null) {
            break missingId;
        }

        id = R.id.tv1;
        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
        if (tv1 == null) {
            break missingId;
        }

        id = R.id.tv2;
        TextView tv2 = ViewBindings.findChildViewById(rootView, id);
        if (tv2 == null) {
            break missingId;
        }

        id = R.id.tv3;
        TextView tv3 = ViewBindings.findChildViewById(rootView, id);
        if (tv3 == null) {
            break missingId;
        }

        id = R.id.tv4;
        TextView tv4 = ViewBindings.findChildViewById(rootView, id);
        if (tv4 == null) {
            break missingId;
        }

        id = R.id.tv5;
        TextView tv5 = ViewBindings.findChildViewById(rootView, id);
        if (tv5 == null) {
            break missingId;
        }

        id = R.id.tv6;
        TextView tv6 = ViewBindings.findChildViewById(rootView, id);
        if (tv6 == null) {
            break missingId;
        }

        id = R.id.view1;
        View view1 = ViewBindings.findChildViewById(rootView, id);
        if (view1 == null) {
            break missingId;
        }

        // The root must be a ConstraintLayout for this cast; the arguments follow the
        // constructor's field order.
        return new FragmentInformacionPersonalBinding((ConstraintLayout) rootView, apellidoUpdate, bioUpdate,
                closeInfoPer, correoUpdate, fechaNac, nameUpdate, telUpdate, titulo, tv1, tv2, tv3, tv4, tv5,
                tv6, view1);
    }
    // Converts the id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
