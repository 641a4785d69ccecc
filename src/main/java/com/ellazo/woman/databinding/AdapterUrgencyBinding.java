/*
 * Wraps the adapter_urgency layout, whose root is an UrgencyContactLayout. bind does not search
 * for children. It checks the root for null and casts it, storing the same object as both rootView
 * and ucl.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.UrgencyContactLayout;

public final class AdapterUrgencyBinding implements ViewBinding {
  @NonNull
  private final UrgencyContactLayout rootView;

  @NonNull
  public final UrgencyContactLayout ucl;

  private AdapterUrgencyBinding(@NonNull UrgencyContactLayout rootView,
      @NonNull UrgencyContactLayout ucl) {
    this.rootView = rootView;
    this.ucl = ucl;
  }

  @Override
  @NonNull
  public UrgencyContactLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUrgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUrgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_urgency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUrgencyBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" on null, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ucl is the root itself rather than a child found by id, so getRoot and ucl return the same
    // object.
    UrgencyContactLayout ucl = (UrgencyContactLayout) rootView;

    return new AdapterUrgencyBinding((UrgencyContactLayout) rootView, ucl);
  }
}
