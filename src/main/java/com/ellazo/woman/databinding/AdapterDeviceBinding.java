/*
 * Binds the adapter_device row: a LinearLayout root that contains a ShapeLinearLayout with ID
 * sll_recent and a TextView with ID tv_recent_ble. bind finds both by ID, sll_recent first, and
 * throws a NullPointerException naming the first one missing. inflate builds the row and routes it
 * through bind.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout sllRecent;

  @NonNull
  public final TextView tvRecentBle;

  private AdapterDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout sllRecent, @NonNull TextView tvRecentBle) {
    this.rootView = rootView;
    this.sllRecent = sllRecent;
    this.tvRecentBle = tvRecentBle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched for among the root's descendants rather than taken from the root, so this is a
      // separate view from rootView.
      id = R.id.sll_recent;
      ShapeLinearLayout sllRecent = ViewBindings.findChildViewById(rootView, id);
      if (sllRecent == null) {
        break missingId;
      }

      // Reached only when sll_recent exists; if both views are absent, the message names
      // sll_recent alone.
      id = R.id.tv_recent_ble;
      TextView tvRecentBle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentBle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new AdapterDeviceBinding((LinearLayout) rootView, sllRecent, tvRecentBle);
    }
    // The thrown message reads Missing required view with ID: followed by the package:id/name of
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
