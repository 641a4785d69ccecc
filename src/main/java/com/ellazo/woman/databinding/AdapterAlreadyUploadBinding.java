/*
 * Maps the adapter_already_upload item to seventeen public view fields: image views, three
 * LinearLayouts, text views and a plain divider View, with the ShapeFrameLayout root also exposed
 * as sflContainer. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * already inflated root to bind. bind resolves each child by ID in declaration order. On the first
 * absent child it throws a NullPointerException that names that resource. The binding is built
 * only when every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class AdapterAlreadyUploadBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNewTag;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llReplyContainer;

  /**
   * Not a child: bind stores the cast root here, so this and getRoot return the same view.
   */
  @NonNull
  public final ShapeFrameLayout sflContainer;

  @NonNull
  public final TextView tvDataStatus;

  @NonNull
  public final TextView tvGuardNo;

  @NonNull
  public final TextView tvGuardNoPre;

  @NonNull
  public final TextView tvGuardSpend;

  @NonNull
  public final TextView tvGuardStartTime;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvReportContent;

  @NonNull
  public final TextView tvReportDoctorName;

  @NonNull
  public final TextView tvReportTime;

  /**
   * Declared as a plain View, so any widget carrying the view_line ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private AdapterAlreadyUploadBinding(@NonNull ShapeFrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull AppCompatImageView ivNewTag,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llReply,
      @NonNull LinearLayout llReplyContainer, @NonNull ShapeFrameLayout sflContainer,
      @NonNull TextView tvDataStatus, @NonNull TextView tvGuardNo, @NonNull TextView tvGuardNoPre,
      @NonNull TextView tvGuardSpend, @NonNull TextView tvGuardStartTime, @NonNull TextView tvOpen,
      @NonNull TextView tvReportContent, @NonNull TextView tvReportDoctorName,
      @NonNull TextView tvReportTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivNewTag = ivNewTag;
    this.llExpand = llExpand;
    this.llReply = llReply;
    this.llReplyContainer = llReplyContainer;
    this.sflContainer = sflContainer;
    this.tvDataStatus = tvDataStatus;
    this.tvGuardNo = tvGuardNo;
    this.tvGuardNoPre = tvGuardNoPre;
    this.tvGuardSpend = tvGuardSpend;
    this.tvGuardStartTime = tvGuardStartTime;
    this.tvOpen = tvOpen;
    this.tvReportContent = tvReportContent;
    this.tvReportDoctorName = tvReportDoctorName;
    this.tvReportTime = tvReportTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlreadyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlreadyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so the same bind
    // path runs either way.
    View root = inflater.inflate(R.layout.adapter_already_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlreadyUploadBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so after a break id holds the ID of the one child
    // that was not found.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported;
      // for example, missing both iv_icon and tv_open reports iv_icon.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_new_tag;
      AppCompatImageView ivNewTag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTag == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_reply_container;
      LinearLayout llReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReplyContainer == null) {
        break missingId;
      }

      // The root cast sits between the lookups: a wrong root type throws ClassCastException only
      // after the six earlier children were found, while a missing earlier child still yields the
      // missing-ID message first.
      ShapeFrameLayout sflContainer = (ShapeFrameLayout) rootView;

      id = R.id.tv_data_status;
      TextView tvDataStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDataStatus == null) {
        break missingId;
      }

      id = R.id.tv_guard_no;
      TextView tvGuardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardNo == null) {
        break missingId;
      }

      id = R.id.tv_guard_no_pre;
      TextView tvGuardNoPre = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardNoPre == null) {
        break missingId;
      }

      id = R.id.tv_guard_spend;
      TextView tvGuardSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardSpend == null) {
        break missingId;
      }

      id = R.id.tv_guard_start_time;
      TextView tvGuardStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardStartTime == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_report_content;
      TextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_doctor_name;
      TextView tvReportDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, all sixteen child references are non-null.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside sflContainer, so both fields hold the same
      // object.
      return new AdapterAlreadyUploadBinding((ShapeFrameLayout) rootView, ivArrow, ivIcon, ivNewTag,
          llExpand, llReply, llReplyContainer, sflContainer, tvDataStatus, tvGuardNo,
          tvGuardNoPre, tvGuardSpend, tvGuardStartTime, tvOpen, tvReportContent, tvReportDoctorName,
          tvReportTime, viewLine);
    }
    // getResourceName gives a package:id/name string; a missing tv_report_time, for example,
    // yields a message ending in id/tv_report_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout without a required view must catch
    // NullPointerException, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
