/*
 * Binds the view_rent_wait_confirm layout to typed fields; its children, ids and field types match
 * ViewQuitLeaseBinding one for one, and only the layout resource differs. bind, reached from both
 * inflate overloads, finds each child under the LinearLayout root and builds the binding, or
 * throws with the name of the first absent id. A binding is tied to the one view it was built
 * from, so another inflated copy needs its own call to bind.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class ViewRentWaitConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableText dtRule;

  /**
   * The view at tv_detail is cast to DrawableText when bind assigns it, so any other class there
   * throws ClassCastException.
   */
  @NonNull
  public final DrawableText tvDetail;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final ShapeTextView tvPayType;

  @NonNull
  public final TextView tvQuitType;

  @NonNull
  public final TextView tvTotal;

  private ViewRentWaitConfirmBinding(@NonNull LinearLayout rootView, @NonNull DrawableText dtRule,
      @NonNull DrawableText tvDetail, @NonNull TextView tvPayDesc, @NonNull TextView tvPayDetail,
      @NonNull AppCompatTextView tvPayStatus, @NonNull ShapeTextView tvPayType,
      @NonNull TextView tvQuitType, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dtRule = dtRule;
    this.tvDetail = tvDetail;
    this.tvPayDesc = tvPayDesc;
    this.tvPayDetail = tvPayDetail;
    this.tvPayStatus = tvPayStatus;
    this.tvPayType = tvPayType;
    this.tvQuitType = tvQuitType;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRentWaitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view that is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRentWaitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false argument keeps the inflater from
    // attaching the view.
    View root = inflater.inflate(R.layout.view_rent_wait_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRentWaitConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // If tv_pay_status and tv_quit_type were both absent, tv_pay_status would be reported, because
    // it is checked first.
    missingId: {
      id = R.id.dt_rule;
      DrawableText dtRule = ViewBindings.findChildViewById(rootView, id);
      if (dtRule == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      DrawableText tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      AppCompatTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      ShapeTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_quit_type;
      TextView tvQuitType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuitType == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewRentWaitConfirmBinding((LinearLayout) rootView, dtRule, tvDetail, tvPayDesc,
          tvPayDetail, tvPayStatus, tvPayType, tvQuitType, tvTotal);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
