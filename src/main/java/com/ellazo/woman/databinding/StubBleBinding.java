/*
 * Binds the views of the stub_ble layout into final fields, so code can reach the scan views
 * without searching for them by id. inflate creates the layout and passes its root to bind, which
 * finds each id below that root in a fixed order. If any view is missing, bind throws a
 * NullPointerException naming that id. Otherwise it builds the binding, with the root cast to
 * LinearLayout. The fields hold images, layouts, a RecyclerView and text views, each typed as the
 * layout declares it.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

/**
 * Binding for R.layout.stub_ble, the ViewStub of fragment_ble shown when a device is bound: scan state and found devices.
 */
public final class StubBleBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it, and the layout must have a LinearLayout at its
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivStartBle;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final RecyclerView rvBle;

  @NonNull
  public final TextView scError;

  @NonNull
  public final FrameLayout sflBle;

  @NonNull
  public final LinearLayout sllRecent;

  @NonNull
  public final TextView tvClickScan;

  @NonNull
  public final TextView tvMyDeviceNo;

  @NonNull
  public final TextView tvMyDeviceTip;

  @NonNull
  public final TextView tvRecentBle;

  /**
   * Reached only from bind after every lookup succeeded, so no field of a constructed binding is
   * null.
   */
  private StubBleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBg,
      @NonNull ImageView ivStartBle,
      @NonNull LinearLayout llTopInfo,
      @NonNull RecyclerView rvBle,
      @NonNull TextView scError,
      @NonNull FrameLayout sflBle,
      @NonNull LinearLayout sllRecent,
      @NonNull TextView tvClickScan,
      @NonNull TextView tvMyDeviceNo,
      @NonNull TextView tvMyDeviceTip,
      @NonNull TextView tvRecentBle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivStartBle = ivStartBle;
    this.llTopInfo = llTopInfo;
    this.rvBle = rvBle;
    this.scError = scError;
    this.sflBle = sflBle;
    this.sllRecent = sllRecent;
    this.tvClickScan = tvClickScan;
    this.tvMyDeviceNo = tvMyDeviceNo;
    this.tvMyDeviceTip = tvMyDeviceTip;
    this.tvRecentBle = tvRecentBle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself; adding it to parent
    // is a separate step that needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stub_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubBleBinding bind(@NonNull View rootView) {
    // Remembers the id currently looked up, so the error after a break names it.
    int id;
    // Labelled block: any failed lookup breaks to the throw below, and only a full run reaches the
    // return.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_start_ble;
      ImageView ivStartBle = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBle == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.rv_ble;
      // The generic lookup casts to the assigned type, so rv_ble must be a RecyclerView; a view of
      // another class with this id throws ClassCastException instead of returning null.
      RecyclerView rvBle = ViewBindings.findChildViewById(rootView, id);
      if (rvBle == null) {
        break missingId;
      }

      id = R.id.sc_error;
      TextView scError = ViewBindings.findChildViewById(rootView, id);
      if (scError == null) {
        break missingId;
      }

      id = R.id.sfl_ble;
      FrameLayout sflBle = ViewBindings.findChildViewById(rootView, id);
      if (sflBle == null) {
        break missingId;
      }

      id = R.id.sll_recent;
      LinearLayout sllRecent = ViewBindings.findChildViewById(rootView, id);
      if (sllRecent == null) {
        break missingId;
      }

      id = R.id.tv_click_scan;
      TextView tvClickScan = ViewBindings.findChildViewById(rootView, id);
      if (tvClickScan == null) {
        break missingId;
      }

      id = R.id.tv_my_device_no;
      TextView tvMyDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceNo == null) {
        break missingId;
      }

      id = R.id.tv_my_device_tip;
      TextView tvMyDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_recent_ble;
      TextView tvRecentBle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentBle == null) {
        break missingId;
      }

      // The argument order must match the constructor, which takes several parameters of the same
      // type.
      return new StubBleBinding((LinearLayout) rootView, ivBg, ivStartBle, llTopInfo, rvBle, scError, sflBle, sllRecent, tvClickScan, tvMyDeviceNo, tvMyDeviceTip, tvRecentBle);
    }
    // Resolves the missing id to its full name, e.g. "com.ellazo.woman:id/rv_ble", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a layout that lacks one of these views fail at bind time instead of on first use of
    // the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
