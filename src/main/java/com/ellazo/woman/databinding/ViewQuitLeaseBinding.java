/*
 * Binds the view_quit_lease layout, a LinearLayout root, to typed fields: two DrawableText views,
 * four TextViews, one AppCompatTextView and one ShapeTextView. inflate builds the view and hands
 * it to bind. bind looks up each child by id in field order and either returns a fully filled
 * binding or throws, naming the first missing id.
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

public final class ViewQuitLeaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableText dtRule;

  /**
   * bind assigns the view found at tv_detail to this DrawableText field, and that assignment casts
   * the result of the generic lookup. A view of another class at that id throws
   * ClassCastException.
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

  private ViewQuitLeaseBinding(@NonNull LinearLayout rootView, @NonNull DrawableText dtRule,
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
  public static ViewQuitLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuitLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_quit_lease, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuitLeaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // dt_rule is checked first and tv_total last; if both were missing, the exception would name
    // dt_rule.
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

      // tv_total is also looked up by other bindings, but this search covers only the views under
      // rootView, so those lookups do not clash.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException.
      return new ViewQuitLeaseBinding((LinearLayout) rootView, dtRule, tvDetail, tvPayDesc,
          tvPayDetail, tvPayStatus, tvPayType, tvQuitType, tvTotal);
    }
    // id still holds the value from the lookup that broke out, and that is the child named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
