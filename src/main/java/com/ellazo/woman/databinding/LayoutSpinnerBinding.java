/*
 * Wraps the layout_spinner layout, whose single root view is a DrawableText. Both inflate
 * overloads pass the new view to bind, which rejects null and casts it.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.woman.R;

public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final DrawableText rootView;

  private LayoutSpinnerBinding(@NonNull DrawableText rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public DrawableText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the DrawableText is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to parent by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a DrawableText makes this cast throw ClassCastException.
    return new LayoutSpinnerBinding((DrawableText) rootView);
  }
}
