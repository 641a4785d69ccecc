/*
 * Binds the activity_pay_result layout, a LinearLayout root with one ShapeTextView and five
 * TextViews, to typed fields. The inflate overloads build the view tree and hand its root to bind,
 * which resolves the six ids in field order. If any lookup returns null, bind stops and throws a
 * NullPointerException naming that id, so no instance is built with a missing view.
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
import com.hjq.shape.view.ShapeTextView;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView stvFinish;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvPayResult2;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private constructor; only bind calls it, and only after every view has been checked for null.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView stvFinish, @NonNull TextView tvNo, @NonNull TextView tvPayResult,
      @NonNull TextView tvPayResult2, @NonNull TextView tvPayType, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.stvFinish = stvFinish;
    this.tvNo = tvNo;
    this.tvPayResult = tvPayResult;
    this.tvPayResult2 = tvPayResult2;
    this.tvPayType = tvPayType;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, and a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // Throws if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // stv_finish is the first id checked, so a layout missing both it and tv_total reports
      // stv_finish, because the search stops at the first miss.
      id = R.id.stv_finish;
      ShapeTextView stvFinish = ViewBindings.findChildViewById(rootView, id);
      if (stvFinish == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      // tv_pay_result2 is a separate id from tv_pay_result, and both must be present.
      id = R.id.tv_pay_result2;
      TextView tvPayResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new ActivityPayResultBinding((LinearLayout) rootView, stvFinish, tvNo, tvPayResult,
          tvPayResult2, tvPayType, tvTotal);
    }
    // The resource name lets the message show the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
