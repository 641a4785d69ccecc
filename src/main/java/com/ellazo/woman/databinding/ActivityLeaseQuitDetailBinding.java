/*
 * Gives typed access to the two views of this layout besides its root. bind finds rvZulin and
 * statusLayout by id, and the inflate methods build the layout and hand its root to bind.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;

/**
 * Binding for R.layout.activity_lease_quit_detail: the return progress list.
 */
public final class ActivityLeaseQuitDetailBinding implements ViewBinding {
  /**
   * The root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView rvZulin;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Reached only from bind, once both lookups have succeeded.
   */
  private ActivityLeaseQuitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView rvZulin,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.rvZulin = rvZulin;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaseQuitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lease_quit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaseQuitDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, rv_zulin then status_layout; a null breaks out with id left on that
    // view, so a layout lacking only status_layout reports that name.
    missingId: {
      id = R.id.rv_zulin;
      WrapRecyclerView rvZulin = ViewBindings.findChildViewById(rootView, id);
      if (rvZulin == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      return new ActivityLeaseQuitDetailBinding((LinearLayout) rootView, rvZulin, statusLayout);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
