/*
 * Binds the profile layout to typed, final fields so callers reach each of its 38 child views
 * without repeated lookups. Both inflate overloads build the tree from R.layout.fragment_mi_perfil
 * and pass the result to bind. bind looks up every child id in a fixed order and either returns a
 * fully populated instance or throws naming the first id it could not find. The private
 * constructor only stores references, so an instance exists only after bind has confirmed every
 * view is present. getRoot hands back the same ScrollView that bind received.
 */
package com.lorvilix.gartatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvilix.gartatec.R;

public final class FragmentMiPerfilBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; bind fills it by casting its
   * argument to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addMinibio;

  @NonNull
  public final TextView alcohol;

  @NonNull
  public final TextView alergias;

  /**
   * CardView here is the androidx class, so the view with this id in the layout must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkBio;

  /**
   * The three ConstraintLayout containers are bound as fields too, and bind checks each one like
   * any other child.
   */
  @NonNull
  public final ConstraintLayout constrain1;

  @NonNull
  public final ConstraintLayout constrain2;

  @NonNull
  public final ConstraintLayout constrain3;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final TextView editPhotoProfile;

  @NonNull
  public final TextView idioma;

  @NonNull
  public final ImageView imaCorreoVeri;

  @NonNull
  public final ImageView imaTelVeri;

  @NonNull
  public final ImageView imaVeriIdenti;

  @NonNull
  public final ImageView imgBorde;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout infoAdicional;

  @NonNull
  public final LinearLayout layoutModifiInfo;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutVerificaciones;

  @NonNull
  public final LinearLayout miniBio;

  @NonNull
  public final TextView prefSmoke;

  @NonNull
  public final TextView prefTipExp;

  @NonNull
  public final TextView prefTipMusic;

  /**
   * Typed as RatingBar; if the view with this id is some other widget, bind fails with
   * ClassCastException, not the missing-id error.
   */
  @NonNull
  public final RatingBar ratingUser;

  @NonNull
  public final TextView tvAyuda;

  @NonNull
  public final TextView tvCerrarSesion;

  @NonNull
  public final TextView tvInfoAdicional;

  @NonNull
  public final TextView tvInfoLegal;

  @NonNull
  public final TextView tvInfoPersonal;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriv;

  @NonNull
  public final TextView tvRepInci;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView updateInfo;

  /**
   * Plain View type: any widget with this id satisfies bind, but only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, with no checks of its own: it stores each reference as given and relies on bind to
   * have rejected nulls first, so every public field is non-null once an instance exists.
   */
  private FragmentMiPerfilBinding(@NonNull ScrollView rootView, @NonNull TextView addMinibio,
      @NonNull TextView alcohol, @NonNull TextView alergias, @NonNull CardView cardView,
      @NonNull ImageView checkBio, @NonNull ConstraintLayout constrain1,
      @NonNull ConstraintLayout constrain2, @NonNull ConstraintLayout constrain3,
      @NonNull TextView editInfo, @NonNull TextView editPhotoProfile, @NonNull TextView idioma,
      @NonNull ImageView imaCorreoVeri, @NonNull ImageView imaTelVeri,
      @NonNull ImageView imaVeriIdenti, @NonNull ImageView imgBorde, @NonNull ImageView imgProfile,
      @NonNull LinearLayout infoAdicional, @NonNull LinearLayout layoutModifiInfo,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout layoutVerificaciones,
      @NonNull LinearLayout miniBio, @NonNull TextView prefSmoke, @NonNull TextView prefTipExp,
      @NonNull TextView prefTipMusic, @NonNull RatingBar ratingUser, @NonNull TextView tvAyuda,
      @NonNull TextView tvCerrarSesion, @NonNull TextView tvInfoAdicional,
      @NonNull TextView tvInfoLegal, @NonNull TextView tvInfoPersonal, @NonNull TextView tvMail,
      @NonNull TextView tvName, @NonNull TextView tvPriv, @NonNull TextView tvRepInci,
      @NonNull TextView tvTel, @NonNull TextView updateInfo, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.addMinibio = addMinibio;
    this.alcohol = alcohol;
    this.alergias = alergias;
    this.cardView = cardView;
    this.checkBio = checkBio;
    this.constrain1 = constrain1;
    this.constrain2 = constrain2;
    this.constrain3 = constrain3;
    this.editInfo = editInfo;
    this.editPhotoProfile = editPhotoProfile;
    this.idioma = idioma;
    this.imaCorreoVeri = imaCorreoVeri;
    this.imaTelVeri = imaTelVeri;
    this.imaVeriIdenti = imaVeriIdenti;
    this.imgBorde = imgBorde;
    this.imgProfile = imgProfile;
    this.infoAdicional = infoAdicional;
    this.layoutModifiInfo = layoutModifiInfo;
    this.layoutProfile = layoutProfile;
    this.layoutVerificaciones = layoutVerificaciones;
    this.miniBio = miniBio;
    this.prefSmoke = prefSmoke;
    this.prefTipExp = prefTipExp;
    this.prefTipMusic = prefTipMusic;
    this.ratingUser = ratingUser;
    this.tvAyuda = tvAyuda;
    this.tvCerrarSesion = tvCerrarSesion;
    this.tvInfoAdicional = tvInfoAdicional;
    this.tvInfoLegal = tvInfoLegal;
    this.tvInfoPersonal = tvInfoPersonal;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPriv = tvPriv;
    this.tvRepInci = tvRepInci;
    this.tvTel = tvTel;
    this.updateInfo = updateInfo;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Covariant override narrows the ViewBinding return type to ScrollView, so callers can use
   * scroll methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached, and with no parent the
   * inflater has nothing to build layout params from, so the caller must place it.
   */
  @NonNull
  public static FragmentMiPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; passing parent still lets the inflater create
    // layout params suited to that parent type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mi_perfil, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView, all 38 in declaration order, into locals; the
   * shared id variable is set before each lookup so it always names the view being sought. Either
   * every lookup succeeds and one instance is built, or the first failure ends the search and the
   * method throws.
   */
  @NonNull
  public static FragmentMiPerfilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any break skips the return and lands on the single shared throw below it, so
    // each lookup needs only a null test.
    missingId: {
      id = R.id.addMinibio;
      // The generic lookup takes its type from this assignment; a view of another class with this
      // id fails here with ClassCastException instead of returning null.
      TextView addMinibio = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id under rootView; id still holds R.id.addMinibio, so that is
      // the name the exception reports.
      if (addMinibio == null) {
        break missingId;
      }

      id = R.id.alcohol;
      TextView alcohol = ViewBindings.findChildViewById(rootView, id);
      if (alcohol == null) {
        break missingId;
      }

      id = R.id.alergias;
      TextView alergias = ViewBindings.findChildViewById(rootView, id);
      if (alergias == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBio;
      ImageView checkBio = ViewBindings.findChildViewById(rootView, id);
      if (checkBio == null) {
        break missingId;
      }

      id = R.id.constrain1;
      ConstraintLayout constrain1 = ViewBindings.findChildViewById(rootView, id);
      if (constrain1 == null) {
        break missingId;
      }

      id = R.id.constrain2;
      ConstraintLayout constrain2 = ViewBindings.findChildViewById(rootView, id);
      if (constrain2 == null) {
        break missingId;
      }

      id = R.id.constrain3;
      ConstraintLayout constrain3 = ViewBindings.findChildViewById(rootView, id);
      if (constrain3 == null) {
        break missingId;
      }

      id = R.id.editInfo;
      TextView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.editPhotoProfile;
      TextView editPhotoProfile = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoProfile == null) {
        break missingId;
      }

      id = R.id.idioma;
      TextView idioma = ViewBindings.findChildViewById(rootView, id);
      if (idioma == null) {
        break missingId;
      }

      id = R.id.imaCorreoVeri;
      ImageView imaCorreoVeri = ViewBindings.findChildViewById(rootView, id);
      if (imaCorreoVeri == null) {
        break missingId;
      }

      id = R.id.imaTelVeri;
      ImageView imaTelVeri = ViewBindings.findChildViewById(rootView, id);
      if (imaTelVeri == null) {
        break missingId;
      }

      id = R.id.imaVeriIdenti;
      ImageView imaVeriIdenti = ViewBindings.findChildViewById(rootView, id);
      if (imaVeriIdenti == null) {
        break missingId;
      }

      id = R.id.imgBorde;
      ImageView imgBorde = ViewBindings.findChildViewById(rootView, id);
      if (imgBorde == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.infoAdicional;
      LinearLayout infoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (infoAdicional == null) {
        break missingId;
      }

      id = R.id.layoutModifiInfo;
      LinearLayout layoutModifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifiInfo == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutVerificaciones;
      LinearLayout layoutVerificaciones = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerificaciones == null) {
        break missingId;
      }

      id = R.id.miniBio;
      LinearLayout miniBio = ViewBindings.findChildViewById(rootView, id);
      if (miniBio == null) {
        break missingId;
      }

      id = R.id.prefSmoke;
      TextView prefSmoke = ViewBindings.findChildViewById(rootView, id);
      if (prefSmoke == null) {
        break missingId;
      }

      id = R.id.prefTipExp;
      TextView prefTipExp = ViewBindings.findChildViewById(rootView, id);
      if (prefTipExp == null) {
        break missingId;
      }

      id = R.id.prefTipMusic;
      TextView prefTipMusic = ViewBindings.findChildViewById(rootView, id);
      if (prefTipMusic == null) {
        break missingId;
      }

      // Same pattern for each remaining lookup; later views are only searched when every earlier
      // one was found, so a layout missing several ids reports just the earliest.
      id = R.id.ratingUser;
      RatingBar ratingUser = ViewBindings.findChildViewById(rootView, id);
      if (ratingUser == null) {
        break missingId;
      }

      id = R.id.tvAyuda;
      TextView tvAyuda = ViewBindings.findChildViewById(rootView, id);
      if (tvAyuda == null) {
        break missingId;
      }

      id = R.id.tvCerrarSesion;
      TextView tvCerrarSesion = ViewBindings.findChildViewById(rootView, id);
      if (tvCerrarSesion == null) {
        break missingId;
      }

      id = R.id.tvInfoAdicional;
      TextView tvInfoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAdicional == null) {
        break missingId;
      }

      id = R.id.tvInfoLegal;
      TextView tvInfoLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLegal == null) {
        break missingId;
      }

      id = R.id.tvInfoPersonal;
      TextView tvInfoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPersonal == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPriv;
      TextView tvPriv = ViewBindings.findChildViewById(rootView, id);
      if (tvPriv == null) {
        break missingId;
      }

      id = R.id.tvRepInci;
      TextView tvRepInci = ViewBindings.findChildViewById(rootView, id);
      if (tvRepInci == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.updateInfo;
      TextView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last lookup; getting past this test means all 38 children were found.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups: a top view that is a ViewGroup but not a
      // ScrollView can pass every lookup and then throw ClassCastException here.
      return new FragmentMiPerfilBinding((ScrollView) rootView, addMinibio, alcohol, alergias,
          cardView, checkBio, constrain1, constrain2, constrain3, editInfo, editPhotoProfile,
          idioma, imaCorreoVeri, imaTelVeri, imaVeriIdenti, imgBorde, imgProfile, infoAdicional,
          layoutModifiInfo, layoutProfile, layoutVerificaciones, miniBio, prefSmoke, prefTipExp,
          prefTipMusic, ratingUser, tvAyuda, tvCerrarSesion, tvInfoAdicional, tvInfoLegal,
          tvInfoPersonal, tvMail, tvName, tvPriv, tvRepInci, tvTel, updateInfo, view1, view2);
    }
    // Reached only through a break, with id holding the first missing id in lookup order;
    // getResourceName turns it into the package:type/entry form. Example: if tvMail and tvName are
    // both absent, tvMail is tested first, so the message names only tvMail.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields; nothing is
    // stored, so binding the same view again fails the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
