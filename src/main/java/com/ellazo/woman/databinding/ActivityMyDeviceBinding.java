/*
 * Binds the activity_my_device layout, whose root must be a LinearLayout, to its single required
 * child, the ShapeTextView with id tv_dev_no.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityMyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvDevNo;

  private ActivityMyDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvDevNo) {
    this.rootView = rootView;
    this.tvDevNo = tvDevNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the flag says; the addView below attaches when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dev_no;
      // With one lookup, the failure path can only report tv_dev_no. A view of that id that is not
      // a ShapeTextView throws ClassCastException instead.
      ShapeTextView tvDevNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyDeviceBinding((LinearLayout) rootView, tvDevNo);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
