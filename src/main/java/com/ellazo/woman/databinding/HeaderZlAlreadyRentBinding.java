/*
 * Holds the root of the header_zl_already_rent layout, a LinearLayout with no children bound. Both
 * inflate overloads feed the inflated view to bind, which rejects null and casts it.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.woman.R;

public final class HeaderZlAlreadyRentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderZlAlreadyRentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderZlAlreadyRentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderZlAlreadyRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins parent solely through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.header_zl_already_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderZlAlreadyRentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout makes this cast throw ClassCastException.
    return new HeaderZlAlreadyRentBinding((LinearLayout) rootView);
  }
}
