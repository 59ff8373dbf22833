/*
 * Binds the views of the fragment_editar_campo layout: a MaterialButton, an ImageView, an
 * EditText, a Spinner and a TextView under a ConstraintLayout root. The inflate methods load the
 * layout and pass its root to bind, which finds each of the five views by id. If any is missing,
 * bind throws NullPointerException naming the first id it cannot find; otherwise it builds the
 * binding. Fields are final and set only through the private constructor.
 */
package com.lorvilix.gartatec.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvilix.gartatec.R;

/**
 * Clase de enlace (binding) para el diseño de `fragment_editar_campo.xml`.
 * Permite acceder a las vistas de la interfaz de usuario de forma segura y directa.
 */
public final class FragmentEditarCampoBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final MaterialButton btnGuardar;
@NonNull
public final ImageView btnclose;
@NonNull
public final EditText etCampo;
@NonNull
public final Spinner listaNumero;
@NonNull
public final TextView tvTitulo;

private FragmentEditarCampoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGuardar,
                                   @NonNull ImageView btnclose, @NonNull EditText etCampo, @NonNull Spinner listaNumero,
                                   @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.btnclose = btnclose;
    this.etCampo = etCampo;
    this.listaNumero = listaNumero;
    this.tvTitulo = tvTitulo;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

public static FragmentEditarCampoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * With attachToParent true, the view is added to parent after inflation, so callers passing true
 * must also pass a parent. The one-argument overload always passes false.
 */
public static FragmentEditarCampoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_editar_campo, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
}

@SuppressLint("MissingInflatedId")
public static FragmentEditarCampoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view's id. For example, a layout
    // without listaNumero stops after btnGuardar, btnclose and etCampo were found, and the message
    // names listaNumero.
    missingId: {
        // Intentar encontrar la vista y enlazarla al campo, si no existe, terminar con el ID faltante
        id = R.id.btnGuardar;
        MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
        if (btnGuardar == null) {
            break missingId;
        }

        id = R.id.btnclose;
        ImageView btnclose = ViewBindings.findChildViewById(rootView, id);
        if (btnclose == null) {
            break missingId;
        }

        id = R.id.etCampo;
        EditText etCampo = ViewBindings.findChildViewById(rootView, id);
        if (etCampo == null) {
            break missingId;
        }

        id = R.id.listaNumero;
        Spinner listaNumero = ViewBindings.findChildViewById(rootView, id);
        if (listaNumero == null) {
            break missingId;
        }

        id = R.id.tvTitulo;
        TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
        if (tvTitulo == null) {
            break missingId;
        }

        // The root is cast without a check, so the layout's top element must be a
        // ConstraintLayout.
        return new FragmentEditarCampoBinding((ConstraintLayout) rootView, btnGuardar, btnclose, etCampo,
                listaNumero, tvTitulo);
    }
    // Reached only through a break; converts the numeric id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
