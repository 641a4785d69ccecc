/*
 * Wraps a title row whose LinearLayout root holds a title text view and a spacer view. Callers
 * inflate through either overload or pass an existing view to bind. bind reports the first child
 * it cannot find by throwing, so a returned object has every field set.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class AdapterHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAdapterTitle;

  @NonNull
  public final View viewSpace;

  private AdapterHomeTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvAdapterTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvAdapterTitle = tvAdapterTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which the cast
    // in bind relies on; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is exposed as llTitle because findChildViewById searches below the root,
      // not the root, so llTitle and rootView are the same object. This cast runs before any
      // lookup, so a wrong root type throws a ClassCastException before a missing child is
      // noticed.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.tv_adapter_title;
      TextView tvAdapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdapterTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new AdapterHomeTitleBinding((LinearLayout) rootView, llTitle, tvAdapterTitle,
          viewSpace);
    }
    // id still holds the last value assigned before the break: if view_space is absent, the
    // message ends with "id/view_space".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
