/*
 * Binds the views of the activity_my_info layout to typed fields, so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each of the twenty-one required child views by id and passes them, with the ConstraintLayout
 * root, to the private constructor. The first id not found stops bind with a NullPointerException
 * naming that id, so a returned binding always holds every view.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class ActivityMyInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot; it is typed as
   * ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind never builds an
   * instance with a null view, so callers can use these fields without null checks.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imgBle;

  @NonNull
  public final LinearLayout imgBtnBle;

  @NonNull
  public final LinearLayout imgBtnIndex;

  @NonNull
  public final LinearLayout imgBtnRecord;

  @NonNull
  public final LinearLayout imgBtnUser;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView textView211;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView261;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtYunZhou;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the argument order in bind's constructor call.
   */
  private ActivityMyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imgBle,
      @NonNull LinearLayout imgBtnBle, @NonNull LinearLayout imgBtnIndex,
      @NonNull LinearLayout imgBtnRecord, @NonNull LinearLayout imgBtnUser,
      @NonNull ImageView imgIndex, @NonNull ImageView imgRecord, @NonNull ImageView imgUser,
      @NonNull TextView textView211, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView261,
      @NonNull TextView txtName, @NonNull TextView txtYunZhou) {
    this.rootView = rootView;
    this.button = button;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imgBle = imgBle;
    this.imgBtnBle = imgBtnBle;
    this.imgBtnIndex = imgBtnIndex;
    this.imgBtnRecord = imgBtnRecord;
    this.imgBtnUser = imgBtnUser;
    this.imgIndex = imgIndex;
    this.imgRecord = imgRecord;
    this.imgUser = imgUser;
    this.textView211 = textView211;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView261 = textView261;
    this.txtName = txtName;
    this.txtYunZhou = txtYunZhou;
  }

  /**
   * Returns the stored root view itself, so changes made through it show in the live layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller decides where it goes.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null.
   */
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is
    // what bind needs, while a non-null parent still supplies matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any required id, so a layout edit that drops one of
    // these views fails here, at inflation time.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose tree holds the required ids; the root itself must be a
   * ConstraintLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is assigned before each search so that, after a break, it
    // still names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, and success returns from
    // inside, so the code after the block runs only for a missing view.
    missingId: {
      // Lookups run in field order and stop at the first miss: if imgBtnUser were absent, the nine
      // lookups before it succeed, id becomes R.id.imgBtnUser, the search returns null, and the
      // exception names that id while later views stay unchecked.
      id = R.id.button;
      // findChildViewById searches only the views beneath rootView, not rootView itself, and
      // returns null when none has the id; the result takes the type of the variable it is
      // assigned to.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imgBle;
      ImageView imgBle = ViewBindings.findChildViewById(rootView, id);
      if (imgBle == null) {
        break missingId;
      }

      id = R.id.imgBtnBle;
      LinearLayout imgBtnBle = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBle == null) {
        break missingId;
      }

      id = R.id.imgBtnIndex;
      LinearLayout imgBtnIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnIndex == null) {
        break missingId;
      }

      id = R.id.imgBtnRecord;
      LinearLayout imgBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRecord == null) {
        break missingId;
      }

      id = R.id.imgBtnUser;
      LinearLayout imgBtnUser = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnUser == null) {
        break missingId;
      }

      id = R.id.imgIndex;
      ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.textView211;
      TextView textView211 = ViewBindings.findChildViewById(rootView, id);
      if (textView211 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView261;
      TextView textView261 = ViewBindings.findChildViewById(rootView, id);
      if (textView261 == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtYunZhou;
      TextView txtYunZhou = ViewBindings.findChildViewById(rootView, id);
      if (txtYunZhou == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; a root that is not a ConstraintLayout
      // fails this cast at runtime.
      return new ActivityMyInfoBinding((ConstraintLayout) rootView, button, imageView11, imageView12,
          imageView13, imageView14, imgBle, imgBtnBle, imgBtnIndex, imgBtnRecord, imgBtnUser,
          imgIndex, imgRecord, imgUser, textView211, textView22, textView23, textView24, textView25,
          textView261, txtName, txtYunZhou);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the id as written in the layout instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
