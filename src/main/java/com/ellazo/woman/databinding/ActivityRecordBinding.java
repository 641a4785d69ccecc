/*
 * Gives typed access to the views of the activity_record layout, whose root is a ConstraintLayout
 * rather than a LinearLayout. inflate builds the tree and passes its root to bind. bind looks up
 * fifteen required children by ID in a fixed order and returns an instance holding all of them, or
 * throws naming the first one missing. getRoot returns the same ConstraintLayout that bind cast
 * and stored.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this type and the layout's root element have to
   * stay in step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgBle (an ImageView) and imgBtnBle (a LinearLayout) are separate lookups. The same split
   * applies to Index, Record and User, giving four ImageViews and four LinearLayouts.
   */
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

  /**
   * Holds only the reference, and no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView reclFhrDataList;

  @NonNull
  public final LinearLayout rllview;

  @NonNull
  public final TabLayout tabTablayout;

  /**
   * textView22 to textView25 are required like every other field, so removing any of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  /**
   * Private, so it is reached only through bind. Many neighbouring parameters share a type, so the
   * argument order in bind must follow this list exactly.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBle,
      @NonNull LinearLayout imgBtnBle, @NonNull LinearLayout imgBtnIndex,
      @NonNull LinearLayout imgBtnRecord, @NonNull LinearLayout imgBtnUser,
      @NonNull ImageView imgIndex, @NonNull ImageView imgRecord, @NonNull ImageView imgUser,
      @NonNull RecyclerView reclFhrDataList, @NonNull LinearLayout rllview,
      @NonNull TabLayout tabTablayout, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.imgBle = imgBle;
    this.imgBtnBle = imgBtnBle;
    this.imgBtnIndex = imgBtnIndex;
    this.imgBtnRecord = imgBtnRecord;
    this.imgBtnUser = imgBtnUser;
    this.imgIndex = imgIndex;
    this.imgRecord = imgRecord;
    this.imgUser = imgUser;
    this.reclFhrDataList = reclFhrDataList;
    this.rllview = rllview;
    this.tabTablayout = tabTablayout;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only to derive layout params, and any attachment happens below.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so the throw below can name it.
    int id;
    // Lookups run from imgBle to textView25, and the first null one breaks out. If imgUser and
    // textView25 are both missing, imgUser is reported, because it is checked earlier.
    missingId: {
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

      id = R.id.reclFhrDataList;
      RecyclerView reclFhrDataList = ViewBindings.findChildViewById(rootView, id);
      if (reclFhrDataList == null) {
        break missingId;
      }

      id = R.id.rllview;
      LinearLayout rllview = ViewBindings.findChildViewById(rootView, id);
      if (rllview == null) {
        break missingId;
      }

      id = R.id.tab_tablayout;
      TabLayout tabTablayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTablayout == null) {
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

      // Requires the layout root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new ActivityRecordBinding((ConstraintLayout) rootView, imgBle, imgBtnBle, imgBtnIndex,
          imgBtnRecord, imgBtnUser, imgIndex, imgRecord, imgUser, reclFhrDataList, rllview,
          tabTablayout, textView22, textView23, textView24, textView25);
    }
    // Resolves the failing integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
