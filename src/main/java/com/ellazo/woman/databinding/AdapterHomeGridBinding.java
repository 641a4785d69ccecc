/*
 * Binds the adapter_home_grid item: a LinearLayout root holding four ImageViews with IDs
 * iv_banner1 to iv_banner4. inflate creates the item and passes it to bind. bind looks the four
 * images up in numeric order and throws a NullPointerException naming the first absent ID, so the
 * binding exists only when all four are present.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class AdapterHomeGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivBanner2;

  @NonNull
  public final ImageView ivBanner3;

  @NonNull
  public final ImageView ivBanner4;

  private AdapterHomeGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner1,
      @NonNull ImageView ivBanner2, @NonNull ImageView ivBanner3, @NonNull ImageView ivBanner4) {
    this.rootView = rootView;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.ivBanner3 = ivBanner3;
    this.ivBanner4 = ivBanner4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent then adds the view with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it on the ID that was not
    // found.
    missingId: {
      id = R.id.iv_banner1;
      ImageView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.iv_banner2;
      ImageView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      // Trace: if iv_banner3 is absent, banners 1 and 2 are found, id holds R.id.iv_banner3, and
      // the message names it even if iv_banner4 is also missing.
      id = R.id.iv_banner3;
      ImageView ivBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner3 == null) {
        break missingId;
      }

      id = R.id.iv_banner4;
      ImageView ivBanner4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner4 == null) {
        break missingId;
      }

      // The root cast comes last, so a missing banner is reported before a wrong root type could
      // throw ClassCastException.
      return new AdapterHomeGridBinding((LinearLayout) rootView, ivBanner1, ivBanner2, ivBanner3,
          ivBanner4);
    }
    // getResourceName yields the package:id/name form, such as one ending in id/iv_banner3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
