/*
 * Binds the adapter_add_image_more layout, whose only exposed view is its RatioFrameLayout root,
 * so bind makes no child lookups and never reports a missing ID.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.woman.R;

public final class AdapterAddImageMoreBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  /**
   * Refers to the same view as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final RatioFrameLayout llAddImageMore;

  private AdapterAddImageMoreBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout llAddImageMore) {
    this.rootView = rootView;
    this.llAddImageMore = llAddImageMore;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddImageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_image_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddImageMoreBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RatioFrameLayout llAddImageMore = (RatioFrameLayout) rootView;

    return new AdapterAddImageMoreBinding((RatioFrameLayout) rootView, llAddImageMore);
  }
}
