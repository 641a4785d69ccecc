/*
 * Gives typed access to two views of the record chart layout, imgBack and recordView, which bind
 * finds by id under a LinearLayout root. The inflate methods build the layout and pass its root to
 * bind.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.RecordView;

/**
 * Binding for R.layout.activity_record_chart: the chart of one record (legacy screen).
 */
public final class ActivityRecordChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecordView recordView;

  /**
   * Built only in bind, once both views exist.
   */
  private ActivityRecordChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull RecordView recordView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller still has to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent then adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_record_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgBack is looked up first, then recordView; the first null breaks out with id naming that
      // view.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recordView;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new ActivityRecordChartBinding((LinearLayout) rootView, imgBack, recordView);
    }
    // The missing id's resource name, in package:type/entry form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
