/*
 * Binds the common_toast layout: a LinearLayout root with one text view. The root also serves as
 * commonToastLl, so only the text view needs a lookup by id, and bind throws if that view is
 * absent.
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

public final class CommonToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind sets it from rootView instead of finding it
   * by id.
   */
  @NonNull
  public final LinearLayout commonToastLl;

  @NonNull
  public final TextView commonToastTv;

  private CommonToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonToastLl, @NonNull TextView commonToastTv) {
    this.rootView = rootView;
    this.commonToastLl = commonToastLl;
    this.commonToastTv = commonToastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException even when the
    // text view exists.
    LinearLayout commonToastLl = (LinearLayout) rootView;

    int id = R.id.common_toast_tv;
    TextView commonToastTv = ViewBindings.findChildViewById(rootView, id);
    // With only one required child there is no labeled block; the missing id is reported directly
    // from this branch.
    if (commonToastTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CommonToastBinding((LinearLayout) rootView, commonToastLl, commonToastTv);
  }
}
