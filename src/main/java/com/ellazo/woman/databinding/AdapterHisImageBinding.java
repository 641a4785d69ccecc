/*
 * Binds the adapter_his_image item: a RatioFrameLayout root wrapping one ShapeImageView with ID
 * iv_his_image. inflate builds the item and calls bind, which finds that image by ID. bind either
 * returns the binding or throws a NullPointerException naming the ID.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeImageView;

public final class AdapterHisImageBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ShapeImageView ivHisImage;

  private AdapterHisImageBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ShapeImageView ivHisImage) {
    this.rootView = rootView;
    this.ivHisImage = ivHisImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHisImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHisImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_his_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHisImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure here always reports iv_his_image.
      id = R.id.iv_his_image;
      ShapeImageView ivHisImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHisImage == null) {
        break missingId;
      }

      // The root is cast to RatioFrameLayout only after the image is found; another root type
      // throws ClassCastException.
      return new AdapterHisImageBinding((RatioFrameLayout) rootView, ivHisImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
