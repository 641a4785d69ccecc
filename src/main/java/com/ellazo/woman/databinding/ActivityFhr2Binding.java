/*
 * Gives typed access to the views of the activity_fhr2 layout under a LinearLayout root: a
 * MonitorView, five shape-backed frame and linear layouts, three image views and twelve text
 * views. Both inflate overloads inflate the layout and pass the result to bind, which also accepts
 * a tree inflated elsewhere. bind looks up twenty-one children by id in a fixed order and builds
 * the holder only if all are present; otherwise it throws naming the first one absent. Every field
 * is final, so the holder never changes after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.MonitorView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityFhr2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned straight from the lookup, so a view of any other class under the fhrview id makes
   * bind throw ClassCastException instead of returning.
   */
  @NonNull
  public final MonitorView fhrview;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatImageView ivDeviceTip;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ShapeFrameLayout sflFm;

  @NonNull
  public final ShapeFrameLayout sflSoco;

  @NonNull
  public final ShapeLinearLayout sllFm;

  @NonNull
  public final ShapeLinearLayout sllSoco;

  @NonNull
  public final ShapeLinearLayout sllStartRecord;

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

  /**
   * The only AppCompatTextView among the text fields; the view under tv_add_anim must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvAddAnim;

  @NonNull
  public final TextView tvDeviceTip;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView txtFhrVal;

  @NonNull
  public final TextView txtFmVal;

  @NonNull
  public final TextView txtTocoVal;

  /**
   * Takes the root and then the twenty-one children in field order; bind is its only caller and
   * passes only non-null views.
   */
  private ActivityFhr2Binding(@NonNull LinearLayout rootView, @NonNull MonitorView fhrview,
      @NonNull ImageView imageView4, @NonNull AppCompatImageView ivDeviceTip,
      @NonNull ImageView ivRecord, @NonNull ShapeFrameLayout sflFm,
      @NonNull ShapeFrameLayout sflSoco, @NonNull ShapeLinearLayout sllFm,
      @NonNull ShapeLinearLayout sllSoco, @NonNull ShapeLinearLayout sllStartRecord,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView timingTv,
      @NonNull AppCompatTextView tvAddAnim, @NonNull TextView tvDeviceTip,
      @NonNull TextView tvRecord, @NonNull TextView txtFhrVal, @NonNull TextView txtFmVal,
      @NonNull TextView txtTocoVal) {
    this.rootView = rootView;
    this.fhrview = fhrview;
    this.imageView4 = imageView4;
    this.ivDeviceTip = ivDeviceTip;
    this.ivRecord = ivRecord;
    this.sflFm = sflFm;
    this.sflSoco = sflSoco;
    this.sllFm = sllFm;
    this.sllSoco = sllSoco;
    this.sllStartRecord = sllStartRecord;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.timingTv = timingTv;
    this.tvAddAnim = tvAddAnim;
    this.tvDeviceTip = tvDeviceTip;
    this.tvRecord = tvRecord;
    this.txtFhrVal = txtFhrVal;
    this.txtFmVal = txtFmVal;
    this.txtTocoVal = txtTocoVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFhr2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent there is no container to attach to or to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFhr2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the explicit addView below
    // attaches, and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fhr2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFhr2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the resource being searched for, so a break out of this labeled block
    // carries the failed id to the code after it.
    missingId: {
      id = R.id.fhrview;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which is the case each check in this block handles.
      MonitorView fhrview = ViewBindings.findChildViewById(rootView, id);
      if (fhrview == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_device_tip;
      AppCompatImageView ivDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceTip == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.sfl_fm;
      ShapeFrameLayout sflFm = ViewBindings.findChildViewById(rootView, id);
      if (sflFm == null) {
        break missingId;
      }

      id = R.id.sfl_soco;
      ShapeFrameLayout sflSoco = ViewBindings.findChildViewById(rootView, id);
      if (sflSoco == null) {
        break missingId;
      }

      id = R.id.sll_fm;
      ShapeLinearLayout sllFm = ViewBindings.findChildViewById(rootView, id);
      if (sllFm == null) {
        break missingId;
      }

      id = R.id.sll_soco;
      ShapeLinearLayout sllSoco = ViewBindings.findChildViewById(rootView, id);
      if (sllSoco == null) {
        break missingId;
      }

      id = R.id.sll_start_record;
      ShapeLinearLayout sllStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (sllStartRecord == null) {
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

      id = R.id.tv_add_anim;
      // The declared type here is what the lookup's result is cast to, so a layout that puts a
      // plain TextView under this id fails at this assignment.
      AppCompatTextView tvAddAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnim == null) {
        break missingId;
      }

      id = R.id.tv_device_tip;
      TextView tvDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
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

      id = R.id.txtTocoVal;
      TextView txtTocoVal = ViewBindings.findChildViewById(rootView, id);
      if (txtTocoVal == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException even when every child is present.
      return new ActivityFhr2Binding((LinearLayout) rootView, fhrview, imageView4, ivDeviceTip,
          ivRecord, sflFm, sflSoco, sllFm, sllSoco, sllStartRecord, textView11, textView12,
          textView4, textView6, textView7, timingTv, tvAddAnim, tvDeviceTip, tvRecord, txtFhrVal,
          txtFmVal, txtTocoVal);
    }
    // getResourceName turns the numeric id back into its name; with fhrview present but imageView4
    // absent, the second step breaks out and the message names imageView4, whatever else is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
