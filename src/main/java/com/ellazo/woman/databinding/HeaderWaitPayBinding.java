/*
 * Wraps the header_wait_pay layout, whose root is a ZlHeaderWaitPay, and returns that root from
 * getRoot. Both inflate overloads end in bind, which only checks for null and casts, since no
 * child views are kept.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.ZlHeaderWaitPay;

public final class HeaderWaitPayBinding implements ViewBinding {
  @NonNull
  private final ZlHeaderWaitPay rootView;

  private HeaderWaitPayBinding(@NonNull ZlHeaderWaitPay rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ZlHeaderWaitPay getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the view
    // detached until the addView below, which runs only on request.
    View root = inflater.inflate(R.layout.header_wait_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWaitPayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ZlHeaderWaitPay.
    return new HeaderWaitPayBinding((ZlHeaderWaitPay) rootView);
  }
}
