/*
 * Holds direct references to the views of the activity_record_view2 layout, so callers use them
 * without looking each one up. inflate builds the layout and hands its root to bind. bind searches
 * for each required child id in a fixed order and throws on the first one it cannot find; if all
 * are found, it wraps them, with the root cast to LinearLayout. The fields are final and set only
 * by the private constructor, so an instance never changes after bind returns it.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

/**
 * Binding for R.layout.activity_record_view2: one uploaded record, its verdict and the doctor's reply.
 */
public final class ActivityRecordView2Binding implements ViewBinding {
  /**
   * The root view given to bind, returned by getRoot; the layout's root must be a LinearLayout for
   * the cast in bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sllDoctorInfo;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDcName;

  @NonNull
  public final TextView tvGuardCost;

  @NonNull
  public final TextView tvGuardEnd;

  @NonNull
  public final TextView tvGuardNo;

  @NonNull
  public final TextView tvGuardStart;

  @NonNull
  public final TextView tvGuardUploadTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view; no field is ever null.
   */
  private ActivityRecordView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sllDoctorInfo,
      @NonNull TextView tvContact,
      @NonNull TextView tvContent,
      @NonNull TextView tvDcName,
      @NonNull TextView tvGuardCost,
      @NonNull TextView tvGuardEnd,
      @NonNull TextView tvGuardNo,
      @NonNull TextView tvGuardStart,
      @NonNull TextView tvGuardUploadTime,
      @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.sllDoctorInfo = sllDoctorInfo;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvDcName = tvDcName;
    this.tvGuardCost = tvGuardCost;
    this.tvGuardEnd = tvGuardEnd;
    this.tvGuardNo = tvGuardNo;
    this.tvGuardStart = tvGuardStart;
    this.tvGuardUploadTime = tvGuardUploadTime;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so the result is the layout's
    // own root rather than the parent; parent, when given, still supplies layout params. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_record_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordView2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error below can name the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw; reaching the return
    // inside means every view was found.
    missingId: {
      id = R.id.sll_doctor_info;
      // The view is searched for below rootView, and its type comes from the variable it is
      // assigned to; a view with this id but of another type fails with a ClassCastException here.
      LinearLayout sllDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (sllDoctorInfo == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dc_name;
      TextView tvDcName = ViewBindings.findChildViewById(rootView, id);
      if (tvDcName == null) {
        break missingId;
      }

      id = R.id.tv_guard_cost;
      TextView tvGuardCost = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardCost == null) {
        break missingId;
      }

      id = R.id.tv_guard_end;
      TextView tvGuardEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardEnd == null) {
        break missingId;
      }

      id = R.id.tv_guard_no;
      TextView tvGuardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardNo == null) {
        break missingId;
      }

      id = R.id.tv_guard_start;
      TextView tvGuardStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardStart == null) {
        break missingId;
      }

      id = R.id.tv_guard_upload_time;
      TextView tvGuardUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter list, because several
      // parameters share the type TextView and a swap would still compile.
      return new ActivityRecordView2Binding((LinearLayout) rootView, sllDoctorInfo, tvContact, tvContent, tvDcName, tvGuardCost, tvGuardEnd, tvGuardNo, tvGuardStart, tvGuardUploadTime, tvState, tvTime);
    }
    // getResourceName gives the full name, e.g. a missing tv_state yields
    // "com.ellazo.woman:id/tv_state" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view fails here, when the binding is made, rather than later when that
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
