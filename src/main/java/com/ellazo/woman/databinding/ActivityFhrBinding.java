/*
 * Binds the activity_fhr layout, whose root is a ConstraintLayout, exposing its twenty-one
 * required children as public final fields: two LinearLayouts, a MonitorView, an ImageButton, five
 * image views and twelve text views. inflate builds the tree and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind either returns a fully populated holder or throws
 * NullPointerException naming the first id it could not find, checking them in the order they are
 * declared.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.MonitorView;

public final class ActivityFhrBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that class after
   * all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not a button class, so whatever the layout holds under btnBeginRecord
   * must be a LinearLayout or subclass for bind's assignment to succeed.
   */
  @NonNull
  public final LinearLayout btnBeginRecord;

  @NonNull
  public final LinearLayout btnTocoRest;

  /**
   * R.id.fhrview is the same constant the activity_fhr2 binding uses; each bind searches only its
   * own root, so the shared id never mixes the two layouts' views.
   */
  @NonNull
  public final MonitorView fhrview;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgBack;

  /**
   * An ImageButton while imgBtnToco below is a plain ImageView; swapping these classes in the
   * layout breaks the matching assignment in bind.
   */
  @NonNull
  public final ImageButton imgBtnFm;

  @NonNull
  public final ImageView imgBtnToco;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView recordIco;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView timingTv;

  @NonNull
  public final TextView txtFhrVal;

  @NonNull
  public final TextView txtFmVal;

  @NonNull
  public final TextView txtRecordMsg;

  @NonNull
  public final TextView txtTocoVal;

  @NonNull
  public final TextView txtYunZhou;

  private ActivityFhrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBeginRecord, @NonNull LinearLayout btnTocoRest,
      @NonNull MonitorView fhrview, @NonNull ImageView imageView4, @NonNull ImageView imgBack,
      @NonNull ImageButton imgBtnFm, @NonNull ImageView imgBtnToco, @NonNull ImageView iv,
      @NonNull ImageView recordIco, @NonNull TextView textView, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView timingTv, @NonNull TextView txtFhrVal,
      @NonNull TextView txtFmVal, @NonNull TextView txtRecordMsg, @NonNull TextView txtTocoVal,
      @NonNull TextView txtYunZhou) {
    this.rootView = rootView;
    this.btnBeginRecord = btnBeginRecord;
    this.btnTocoRest = btnTocoRest;
    this.fhrview = fhrview;
    this.imageView4 = imageView4;
    this.imgBack = imgBack;
    this.imgBtnFm = imgBtnFm;
    this.imgBtnToco = imgBtnToco;
    this.iv = iv;
    this.recordIco = recordIco;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.timingTv = timingTv;
    this.txtFhrVal = txtFhrVal;
    this.txtFmVal = txtFmVal;
    this.txtRecordMsg = txtRecordMsg;
    this.txtTocoVal = txtTocoVal;
    this.txtYunZhou = txtYunZhou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFhrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree stays detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFhrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; the addView below attaches, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fhr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFhrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every step writes its id before the search, so a break out of this labeled block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.btnBeginRecord;
      LinearLayout btnBeginRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginRecord == null) {
        break missingId;
      }

      id = R.id.btnTocoRest;
      LinearLayout btnTocoRest = ViewBindings.findChildViewById(rootView, id);
      if (btnTocoRest == null) {
        break missingId;
      }

      id = R.id.fhrview;
      MonitorView fhrview = ViewBindings.findChildViewById(rootView, id);
      if (fhrview == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBtnFm;
      // The lookup result is cast to ImageButton on assignment, so a plain ImageView under
      // imgBtnFm throws ClassCastException here rather than the missing-view message.
      ImageButton imgBtnFm = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFm == null) {
        break missingId;
      }

      id = R.id.imgBtnToco;
      ImageView imgBtnToco = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnToco == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.recordIco;
      ImageView recordIco = ViewBindings.findChildViewById(rootView, id);
      if (recordIco == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.timingTv;
      TextView timingTv = ViewBindings.findChildViewById(rootView, id);
      if (timingTv == null) {
        break missingId;
      }

      id = R.id.txtFhrVal;
      TextView txtFhrVal = ViewBindings.findChildViewById(rootView, id);
      if (txtFhrVal == null) {
        break missingId;
      }

      id = R.id.txtFmVal;
      TextView txtFmVal = ViewBindings.findChildViewById(rootView, id);
      if (txtFmVal == null) {
        break missingId;
      }

      id = R.id.txtRecordMsg;
      TextView txtRecordMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordMsg == null) {
        break missingId;
      }

      id = R.id.txtTocoVal;
      TextView txtTocoVal = ViewBindings.findChildViewById(rootView, id);
      if (txtTocoVal == null) {
        break missingId;
      }

      id = R.id.txtYunZhou;
      TextView txtYunZhou = ViewBindings.findChildViewById(rootView, id);
      if (txtYunZhou == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeded, so a root of another
      // class throws ClassCastException at this point.
      return new ActivityFhrBinding((ConstraintLayout) rootView, btnBeginRecord, btnTocoRest,
          fhrview, imageView4, imgBack, imgBtnFm, imgBtnToco, iv, recordIco, textView, textView11,
          textView12, textView4, textView6, textView7, timingTv, txtFhrVal, txtFmVal, txtRecordMsg,
          txtTocoVal, txtYunZhou);
    }
    // If btnBeginRecord is present but btnTocoRest is absent, the second step breaks out with id
    // set to R.id.btnTocoRest and the message names btnTocoRest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
