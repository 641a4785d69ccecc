/*
 * Wraps the dialog_input layout, whose root is itself a ClearEditText with no children to look up.
 * Both getRoot() and tvInputMessage return that same view.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final ClearEditText rootView;

  @NonNull
  public final ClearEditText tvInputMessage;

  private DialogInputBinding(@NonNull ClearEditText rootView,
      @NonNull ClearEditText tvInputMessage) {
    this.rootView = rootView;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public ClearEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the edit text itself. It is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the casts run. A
    // root of another type fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ClearEditText tvInputMessage = (ClearEditText) rootView;
    return new DialogInputBinding((ClearEditText) rootView, tvInputMessage);
  }
}
