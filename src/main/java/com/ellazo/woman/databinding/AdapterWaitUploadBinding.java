/*
 * Wraps one inflated copy of the adapter_wait_upload layout and exposes its seven child views as
 * final fields. Callers either call inflate, which inflates the layout and passes it to bind, or
 * call bind directly on a view that already holds that layout. bind looks up each child by id in
 * field order and throws at the first one absent, so a returned binding has every field non-null.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class AdapterWaitUploadBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not a child found by id, and it is reached through getRoot.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeButton sbUpload;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGuardSpend;

  @NonNull
  public final TextView tvGuardStartTime;

  @NonNull
  public final TextView tvUploadPre;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * layout.
   */
  private AdapterWaitUploadBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ShapeButton sbUpload, @NonNull TextView tvCreateTime,
      @NonNull TextView tvGuardSpend, @NonNull TextView tvGuardStartTime,
      @NonNull TextView tvUploadPre, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.sbUpload = sbUpload;
    this.tvCreateTime = tvCreateTime;
    this.tvGuardSpend = tvGuardSpend;
    this.tvGuardStartTime = tvGuardStartTime;
    this.tvUploadPre = tvUploadPre;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWaitUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWaitUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the add is done explicitly below. A true attachToParent therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.adapter_wait_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWaitUploadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sb_upload;
      ShapeButton sbUpload = ViewBindings.findChildViewById(rootView, id);
      if (sbUpload == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_upload_pre;
      TextView tvUploadPre = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPre == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only the children were checked, so the cast throws ClassCastException if the view given to
      // bind is not a ShapeLinearLayout.
      return new AdapterWaitUploadBinding((ShapeLinearLayout) rootView, ivIcon, sbUpload,
          tvCreateTime, tvGuardSpend, tvGuardStartTime, tvUploadPre, viewLine);
    }
    // Reached only through a break, with id holding the view that was absent. For example, if
    // iv_icon is found but sb_upload is not, the message names the id entry sb_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
