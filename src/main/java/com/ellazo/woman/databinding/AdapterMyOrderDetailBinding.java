/*
 * Gives typed access to the ten child views of the adapter_my_order_detail layout, whose root is a
 * ShapeLinearLayout. Callers inflate the layout through either inflate method, or pass an existing
 * root to bind. bind checks each child in a fixed order and stops at the first missing one,
 * throwing an exception that names it. Because of this, every field of a returned binding refers
 * to a real view.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterMyOrderDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is distinct from the two ShapeLinearLayout children,
   * which are found by id.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoneyTag;

  @NonNull
  public final ShapeLinearLayout sfllInfoContainer;

  @NonNull
  public final ShapeLinearLayout sllZulin;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLeaseId;

  @NonNull
  public final DrawableText tvName;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Only bind calls this, and only once all ten children have been found. Each argument goes into
   * the field of the same name.
   */
  private AdapterMyOrderDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivMoneyTag, @NonNull ShapeLinearLayout sfllInfoContainer,
      @NonNull ShapeLinearLayout sllZulin, @NonNull TextView tvDay, @NonNull TextView tvEndTime,
      @NonNull TextView tvLeaseId, @NonNull DrawableText tvName, @NonNull TextView tvPayStatus,
      @NonNull TextView tvStartTime, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivMoneyTag = ivMoneyTag;
    this.sfllInfoContainer = sfllInfoContainer;
    this.sllZulin = sllZulin;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvLeaseId = tvLeaseId;
    this.tvName = tvName;
    this.tvPayStatus = tvPayStatus;
    this.tvStartTime = tvStartTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attaching. The root is then left without
   * container layout params until it is added somewhere.
   */
  @NonNull
  public static AdapterMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. The false flag keeps the inflater
    // from attaching, and the explicit addView below does it instead, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_my_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. For example, if both tv_name and tv_total_money
   * are missing, id still holds R.id.tv_name when the block is left, because the later lookups
   * never run.
   */
  @NonNull
  public static AdapterMyOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_money_tag;
      AppCompatImageView ivMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyTag == null) {
        break missingId;
      }

      id = R.id.sfll_info_container;
      ShapeLinearLayout sfllInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sfllInfoContainer == null) {
        break missingId;
      }

      id = R.id.sll_zulin;
      ShapeLinearLayout sllZulin = ViewBindings.findChildViewById(rootView, id);
      if (sllZulin == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_lease_id;
      TextView tvLeaseId = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DrawableText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view. The root is cast, so a layout whose root is
      // not a ShapeLinearLayout fails here with ClassCastException.
      return new AdapterMyOrderDetailBinding((ShapeLinearLayout) rootView, ivMoneyTag,
          sfllInfoContainer, sllZulin, tvDay, tvEndTime, tvLeaseId, tvName, tvPayStatus,
          tvStartTime, tvTotalMoney);
    }
    // Converts the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
