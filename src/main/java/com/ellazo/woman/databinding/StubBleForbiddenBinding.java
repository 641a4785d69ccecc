/*
 * Binds the three child views of the stub_ble_forbidden layout. inflate creates the layout and
 * calls bind, which looks up each id in order and throws, naming the id, when one is absent.
 * Otherwise it wraps them with the root cast to LinearLayout.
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

import com.ellazo.woman.R;

/**
 * Binding for R.layout.stub_ble_forbidden, the ViewStub of fragment_ble shown when no device is bound: refresh and call.
 */
public final class StubBleForbiddenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTopContainer;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout sllCall;

  /**
   * Only bind builds an instance, after all three lookups returned views, so none of the fields is
   * null.
   */
  private StubBleForbiddenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTopContainer,
      @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout sllCall) {
    this.rootView = rootView;
    this.flTopContainer = flTopContainer;
    this.llRefresh = llRefresh;
    this.sllCall = sllCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubBleForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubBleForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; it is added to parent afterwards only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stub_ble_forbidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubBleForbiddenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error can name the missing view.
    int id;
    // A break from any failed lookup skips the return and reaches the throw.
    missingId: {
      id = R.id.fl_top_container;
      FrameLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.sll_call;
      LinearLayout sllCall = ViewBindings.findChildViewById(rootView, id);
      if (sllCall == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type fails here with
      // ClassCastException.
      return new StubBleForbiddenBinding((LinearLayout) rootView, flTopContainer, llRefresh, sllCall);
    }
    // Gives the full resource name for the message, e.g. "com.ellazo.woman:id/ll_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
