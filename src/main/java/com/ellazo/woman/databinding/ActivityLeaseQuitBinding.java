/*
 * Holds typed references to the views of one layout. bind looks up each required id under a root
 * view and fails on the first one that is missing. The inflate methods create the layout and pass
 * its root to bind.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_lease_quit: the lease return order, with the pay button at the bottom.
 */
public final class ActivityLeaseQuitBinding implements ViewBinding {
  /**
   * The layout's top view; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is found by id in bind and is never null once construction succeeds.
   */
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView rvZulin;

  @NonNull
  public final ShapeTextView sflPay;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ActivityLeaseQuitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WrapRecyclerView rvZulin,
      @NonNull ShapeTextView sflPay,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.refreshLayout = refreshLayout;
    this.rvZulin = rvZulin;
    this.sflPay = sflPay;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaseQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaseQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent by hand when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lease_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaseQuitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order, and the first null breaks out with id still
    // naming that view; e.g. a layout without sfl_pay stops after three successful lookups.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_zulin;
      WrapRecyclerView rvZulin = ViewBindings.findChildViewById(rootView, id);
      if (rvZulin == null) {
        break missingId;
      }

      id = R.id.sfl_pay;
      ShapeTextView sflPay = ViewBindings.findChildViewById(rootView, id);
      if (sflPay == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root is cast to LinearLayout here.
      return new ActivityLeaseQuitBinding((LinearLayout) rootView, flBottom, refreshLayout, rvZulin, sflPay, statusLayout);
    }
    // Turns the id into its resource name for the message, then throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
