/*
 * Wraps a list-item layout with a LinearLayoutCompat root whose seventeen children are exposed as
 * final fields: three container layouts, one shape-styled text view and thirteen text views.
 * inflate builds the tree, attaches it when asked, and passes the root to bind. bind looks up the
 * seventeen ids one after another in a fixed order and leaves the labeled block at the first null.
 * It then throws with that view's resource name, so a caller either gets every view or an
 * exception naming one missing id. The private constructor is reached only from bind.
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

import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Fields are final and set once in the constructor, but the views they point to stay mutable, so
 * callers change content and visibility through them.
 */
public final class AdapterLeaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llPay;

  @NonNull
  public final LinearLayoutCompat llTopContainer;

  @NonNull
  public final LinearLayoutCompat llUnpay;

  @NonNull
  public final ShapeTextView sflApply;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOutDateTip;

  @NonNull
  public final TextView tvPayRecord;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPaySymbol;

  @NonNull
  public final TextView tvPayText;

  @NonNull
  public final TextView tvPayTotal;

  @NonNull
  public final TextView tvTypeLabel;

  @NonNull
  public final TextView tvUnpayRecord;

  @NonNull
  public final TextView tvUnpayStatus;

  @NonNull
  public final TextView tvUnpaySymbol;

  @NonNull
  public final TextView tvUnpayTotal;

  /**
   * Private, so every instance comes out of bind after all seventeen null checks have passed.
   */
  private AdapterLeaseListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llPay, @NonNull LinearLayoutCompat llTopContainer,
      @NonNull LinearLayoutCompat llUnpay, @NonNull ShapeTextView sflApply,
      @NonNull TextView tvCreateTime, @NonNull TextView tvOrderId, @NonNull TextView tvOutDateTip,
      @NonNull TextView tvPayRecord, @NonNull TextView tvPayStatus, @NonNull TextView tvPaySymbol,
      @NonNull TextView tvPayText, @NonNull TextView tvPayTotal, @NonNull TextView tvTypeLabel,
      @NonNull TextView tvUnpayRecord, @NonNull TextView tvUnpayStatus,
      @NonNull TextView tvUnpaySymbol, @NonNull TextView tvUnpayTotal) {
    this.rootView = rootView;
    this.llPay = llPay;
    this.llTopContainer = llTopContainer;
    this.llUnpay = llUnpay;
    this.sflApply = sflApply;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderId = tvOrderId;
    this.tvOutDateTip = tvOutDateTip;
    this.tvPayRecord = tvPayRecord;
    this.tvPayStatus = tvPayStatus;
    this.tvPaySymbol = tvPaySymbol;
    this.tvPayText = tvPayText;
    this.tvPayTotal = tvPayTotal;
    this.tvTypeLabel = tvTypeLabel;
    this.tvUnpayRecord = tvUnpayRecord;
    this.tvUnpayStatus = tvUnpayStatus;
    this.tvUnpaySymbol = tvUnpaySymbol;
    this.tvUnpayTotal = tvUnpayTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since it would then return the parent and bind would
    // cast the wrong view. Attaching happens just after, by hand.
    View root = inflater.inflate(R.layout.adapter_lease_list, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaseListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is reassigned before each lookup so the break leaves the failing one in it. With several
    // views absent, only the first in this order is reported; for example, if tv_pay_status and
    // tv_unpay_total are both missing, the message names tv_pay_status.
    missingId: {
      id = R.id.ll_pay;
      // findChildViewById searches the subtrees of the root's children, not the root, and its
      // generic result is cast at the assignment.
      LinearLayoutCompat llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayoutCompat llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_unpay;
      LinearLayoutCompat llUnpay = ViewBindings.findChildViewById(rootView, id);
      if (llUnpay == null) {
        break missingId;
      }

      id = R.id.sfl_apply;
      // A view with this id that is not a ShapeTextView throws a ClassCastException here instead
      // of being reported as missing.
      ShapeTextView sflApply = ViewBindings.findChildViewById(rootView, id);
      if (sflApply == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_out_date_tip;
      TextView tvOutDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDateTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_record;
      TextView tvPayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPayRecord == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_symbol;
      TextView tvPaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySymbol == null) {
        break missingId;
      }

      id = R.id.tv_pay_text;
      TextView tvPayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayText == null) {
        break missingId;
      }

      id = R.id.tv_pay_total;
      TextView tvPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotal == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_unpay_record;
      TextView tvUnpayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpayRecord == null) {
        break missingId;
      }

      id = R.id.tv_unpay_status;
      TextView tvUnpayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpayStatus == null) {
        break missingId;
      }

      id = R.id.tv_unpay_symbol;
      TextView tvUnpaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaySymbol == null) {
        break missingId;
      }

      id = R.id.tv_unpay_total;
      TextView tvUnpayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpayTotal == null) {
        break missingId;
      }

      // The root cast runs only once all seventeen lookups have succeeded, so a root of another
      // type fails here rather than at the first lookup.
      return new AdapterLeaseListBinding((LinearLayoutCompat) rootView, llPay, llTopContainer,
          llUnpay, sflApply, tvCreateTime, tvOrderId, tvOutDateTip, tvPayRecord, tvPayStatus,
          tvPaySymbol, tvPayText, tvPayTotal, tvTypeLabel, tvUnpayRecord, tvUnpayStatus,
          tvUnpaySymbol, tvUnpayTotal);
    }
    // getResourceName turns the stored id into a "package:id/name" string; a missing ll_unpay
    // gives a message ending in "id/ll_unpay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
