/*
 * Gives typed access to the views of the activity_record_view layout: an ImageView, a LinearLayout
 * and ten TextViews. inflate creates the layout from the resource and passes its root to bind.
 * bind looks up every required id beneath that root in turn. The first id that cannot be found
 * stops the work with a NullPointerException naming the resource; otherwise all views are stored
 * in final fields along with the root. Callers then set text and listeners through those fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

/**
 * Binding for R.layout.activity_record_view: one uploaded record and the doctor's reply (legacy screen).
 */
public final class ActivityRecordViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the View given to bind; getRoot hands it to
   * setContentView or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBtnChart;

  @NonNull
  public final TextView txtDataNo;

  @NonNull
  public final TextView txtDoctor;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtKeFu;

  @NonNull
  public final TextView txtReply;

  @NonNull
  public final TextView txtReplyTime;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final TextView txtUpTime;

  /**
   * Only bind calls this, and only once all twelve child views were found, so every public field
   * is set and non-null.
   */
  private ActivityRecordViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull LinearLayout llBtnChart,
      @NonNull TextView txtDataNo,
      @NonNull TextView txtDoctor,
      @NonNull TextView txtEndTime,
      @NonNull TextView txtKeFu,
      @NonNull TextView txtReply,
      @NonNull TextView txtReplyTime,
      @NonNull TextView txtStartTime,
      @NonNull TextView txtStatus,
      @NonNull TextView txtTotalTime,
      @NonNull TextView txtUpTime) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llBtnChart = llBtnChart;
    this.txtDataNo = txtDataNo;
    this.txtDoctor = txtDoctor;
    this.txtEndTime = txtEndTime;
    this.txtKeFu = txtKeFu;
    this.txtReply = txtReply;
    this.txtReplyTime = txtReplyTime;
    this.txtStartTime = txtStartTime;
    this.txtStatus = txtStatus;
    this.txtTotalTime = txtTotalTime;
    this.txtUpTime = txtUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned view is the layout's root; it is
    // added to parent afterwards only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordViewBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so the message after a failed lookup names the right
    // view.
    int id;
    // A break from any check below skips the return and falls through to the throw after the
    // block.
    missingId: {
      id = R.id.imgBack;
      // findChildViewById returns null when no descendant of rootView has this id; the result is
      // cast to the declared type, so a view of another class with this id raises
      // ClassCastException.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llBtnChart;
      LinearLayout llBtnChart = ViewBindings.findChildViewById(rootView, id);
      if (llBtnChart == null) {
        break missingId;
      }

      id = R.id.txtDataNo;
      TextView txtDataNo = ViewBindings.findChildViewById(rootView, id);
      if (txtDataNo == null) {
        break missingId;
      }

      id = R.id.txtDoctor;
      TextView txtDoctor = ViewBindings.findChildViewById(rootView, id);
      if (txtDoctor == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtKeFu;
      TextView txtKeFu = ViewBindings.findChildViewById(rootView, id);
      if (txtKeFu == null) {
        break missingId;
      }

      id = R.id.txtReply;
      TextView txtReply = ViewBindings.findChildViewById(rootView, id);
      if (txtReply == null) {
        break missingId;
      }

      id = R.id.txtReplyTime;
      TextView txtReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = R.id.txtUpTime;
      TextView txtUpTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; since ten of them are TextViews, a swapped pair
      // would compile yet bind the wrong views.
      return new ActivityRecordViewBinding((LinearLayout) rootView, imgBack, llBtnChart, txtDataNo, txtDoctor, txtEndTime, txtKeFu, txtReply, txtReplyTime, txtStartTime, txtStatus, txtTotalTime, txtUpTime);
    }
    // Turns the numeric id into its full resource name, e.g. "com.ellazo.woman:id/txtReply", for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a layout that has lost one of these views fails as soon as it is bound, not
    // at some later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
