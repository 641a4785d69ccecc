/*
 * Gives typed access to the thirteen child views of the adapter_lease_quit_detail layout, whose
 * root is a ShapeLinearLayout. Both inflate methods end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind resolves the children one at a time in a fixed order and
 * throws on the first one it cannot find. As a result, a constructed binding never carries a null
 * field, and callers can use the fields without null checks.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AdapterLeaseQuitDetailBinding implements ViewBinding {
  /**
   * The layout root itself. It is exposed through getRoot and is not one of the children looked up
   * by id.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Each public field below holds a descendant of the root, found by its id. bind either supplies
   * every one of them or throws, so all of them stay non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayoutCompat llRentInfo;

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
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundPre;

  @NonNull
  public final ShapeTextView tvRentStatus;

  @NonNull
  public final TextView tvRestDay;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   * The arguments are stored exactly as passed, in field order.
   */
  private AdapterLeaseQuitDetailBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayoutCompat llRentInfo, @NonNull ShapeLinearLayout sllZulin,
      @NonNull TextView tvDay, @NonNull TextView tvEndTime, @NonNull TextView tvLeaseId,
      @NonNull DrawableText tvName, @NonNull ShapeTextView tvOrderStatus,
      @NonNull TextView tvRefund, @NonNull TextView tvRefundPre, @NonNull ShapeTextView tvRentStatus,
      @NonNull TextView tvRestDay, @NonNull TextView tvStartTime, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.llRentInfo = llRentInfo;
    this.sllZulin = sllZulin;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvLeaseId = tvLeaseId;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRefund = tvRefund;
    this.tvRefundPre = tvRefundPre;
    this.tvRentStatus = tvRentStatus;
    this.tvRestDay = tvRestDay;
    this.tvStartTime = tvStartTime;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Narrows the return type from View to ShapeLinearLayout, so callers can use the root's own type
   * without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AdapterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for that
    // container type. The inflater is never allowed to attach. Attaching happens only through
    // addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lease_quit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children in field order with ViewBindings.findChildViewById, which searches below
   * rootView. If, say, tv_day is absent, the block is left with id holding R.id.tv_day, and the
   * later ids are never looked up.
   */
  @NonNull
  public static AdapterLeaseQuitDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_rent_info;
      LinearLayoutCompat llRentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRentInfo == null) {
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

      id = R.id.tv_order_status;
      ShapeTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_refund_pre;
      TextView tvRefundPre = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPre == null) {
        break missingId;
      }

      id = R.id.tv_rent_status;
      ShapeTextView tvRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRentStatus == null) {
        break missingId;
      }

      id = R.id.tv_rest_day;
      TextView tvRestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDay == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ShapeLinearLayout.
      return new AdapterLeaseQuitDetailBinding((ShapeLinearLayout) rootView, llRentInfo, sllZulin,
          tvDay, tvEndTime, tvLeaseId, tvName, tvOrderStatus, tvRefund, tvRefundPre, tvRentStatus,
          tvRestDay, tvStartTime, tvTotalMoney);
    }
    // Turns the numeric id of the first missing view into its full resource name, so the exception
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
