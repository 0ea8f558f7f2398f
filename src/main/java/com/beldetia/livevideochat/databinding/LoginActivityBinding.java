/*
 * Gives typed access to the widgets of the login_activity layout, from the name EditText to the
 * gender RadioGroup and its buttons, through final fields. A caller either inflates the layout
 * through inflate, which hands the new root to bind, or passes an already inflated root straight
 * to bind. bind resolves every child by id and builds the binding only when all of them are
 * present, so a returned binding never holds a null field.
 */
package com.beldetia.livevideochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldetia.livevideochat.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final LinearLayout linearAdsBanner;

  @NonNull
  public final LinearLayout linerFemale;

  @NonNull
  public final LinearLayout linerMale;

  @NonNull
  public final LinearLayout linerOther;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioButton radiomale;

  @NonNull
  public final TextView txtFemale;

  @NonNull
  public final TextView txtMale;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only way to build a binding, and it calls this only after every
   * lookup has succeeded.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText editName,
      @NonNull ImageView imgBack, @NonNull ImageView imgFemale, @NonNull ImageView imgMale,
      @NonNull ImageView imgOther, @NonNull LinearLayout linearAdsBanner,
      @NonNull LinearLayout linerFemale, @NonNull LinearLayout linerMale,
      @NonNull LinearLayout linerOther, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroupGender, @NonNull RadioButton radioOther,
      @NonNull RadioButton radiomale, @NonNull TextView txtFemale, @NonNull TextView txtMale,
      @NonNull TextView txtOther, @NonNull TextView txtSubmit, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.editName = editName;
    this.imgBack = imgBack;
    this.imgFemale = imgFemale;
    this.imgMale = imgMale;
    this.imgOther = imgOther;
    this.linearAdsBanner = linearAdsBanner;
    this.linerFemale = linerFemale;
    this.linerMale = linerMale;
    this.linerOther = linerOther;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioOther = radioOther;
    this.radiomale = radiomale;
    this.txtFemale = txtFemale;
    this.txtMale = txtMale;
    this.txtOther = txtOther;
    this.txtSubmit = txtSubmit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers can use the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root that bind needs. The parent is still passed so
    // the root gets LayoutParams generated by it.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id being
    // searched. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookup order decides which view is reported when several are missing: if both img_back and
      // txtTitle are absent, the message names img_back.
      id = R.id.edit_name;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth of the layout.
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_female;
      ImageView imgFemale = rootView.findViewById(id);
      if (imgFemale == null) {
        break missingId;
      }

      id = R.id.img_male;
      ImageView imgMale = rootView.findViewById(id);
      if (imgMale == null) {
        break missingId;
      }

      id = R.id.img_other;
      ImageView imgOther = rootView.findViewById(id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.linearAdsBanner;
      LinearLayout linearAdsBanner = rootView.findViewById(id);
      if (linearAdsBanner == null) {
        break missingId;
      }

      id = R.id.liner_female;
      LinearLayout linerFemale = rootView.findViewById(id);
      if (linerFemale == null) {
        break missingId;
      }

      id = R.id.liner_male;
      LinearLayout linerMale = rootView.findViewById(id);
      if (linerMale == null) {
        break missingId;
      }

      id = R.id.liner_other;
      LinearLayout linerOther = rootView.findViewById(id);
      if (linerOther == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = rootView.findViewById(id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = rootView.findViewById(id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.radioOther;
      RadioButton radioOther = rootView.findViewById(id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radiomale;
      RadioButton radiomale = rootView.findViewById(id);
      if (radiomale == null) {
        break missingId;
      }

      id = R.id.txt_female;
      TextView txtFemale = rootView.findViewById(id);
      if (txtFemale == null) {
        break missingId;
      }

      id = R.id.txt_male;
      TextView txtMale = rootView.findViewById(id);
      if (txtMale == null) {
        break missingId;
      }

      id = R.id.txt_other;
      TextView txtOther = rootView.findViewById(id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = rootView.findViewById(id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new LoginActivityBinding((RelativeLayout) rootView, editName, imgBack, imgFemale,
          imgMale, imgOther, linearAdsBanner, linerFemale, linerMale, linerOther, radioFemale,
          radioGroupGender, radioOther, radiomale, txtFemale, txtMale, txtOther, txtSubmit,
          txtTitle);
    }
    // getResourceName turns the numeric id back into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
