/*
 * Wraps the layout_index_header layout, whose root is an IndexHeaderView, and returns it from
 * getRoot. No child views are bound, so bind only checks for null and casts. Both inflate
 * overloads finish by calling bind.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.IndexHeaderView;

public final class LayoutIndexHeaderBinding implements ViewBinding {
  @NonNull
  private final IndexHeaderView rootView;

  private LayoutIndexHeaderBinding(@NonNull IndexHeaderView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public IndexHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; attach is false so the view is not added here, and
    // the explicit addView runs when asked.
    View root = inflater.inflate(R.layout.layout_index_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an IndexHeaderView.
    return new LayoutIndexHeaderBinding((IndexHeaderView) rootView);
  }
}
