/*
 * Binds the fragment_upload_already layout. inflate builds the view tree and hands the root to
 * bind, which finds four children by id: a ShapeImageView, a StatusLayout, a SmartRefreshLayout
 * and a WrapRecyclerView. It stores them with the FrameLayout root in final fields. Either every
 * field is set, or bind throws and names the first id it could not find.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUploadAlreadyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeImageView ivTop;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final WrapRecyclerView rvAlready;

  private FragmentUploadAlreadyBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeImageView ivTop, @NonNull StatusLayout layoutStatus,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull WrapRecyclerView rvAlready) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutStatus = layoutStatus;
    this.refreshLayout = refreshLayout;
    this.rvAlready = rvAlready;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadAlreadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadAlreadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only supplies layout params. Any attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_upload_already, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadAlreadyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here with id left at that view's id. The order is iv_top,
    // layout_status, refresh_layout, rv_already, so if iv_top is absent, only iv_top is reported
    // and the other three are never looked up.
    missingId: {
      id = R.id.iv_top;
      ShapeImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_already;
      WrapRecyclerView rvAlready = ViewBindings.findChildViewById(rootView, id);
      if (rvAlready == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentUploadAlreadyBinding((FrameLayout) rootView, ivTop, layoutStatus,
          refreshLayout, rvAlready);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
