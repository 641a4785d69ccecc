/*
 * Holds typed references to the adapter_add_image item: its RatioFrameLayout root plus a delete
 * container, two image views and a text view. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent, putting that ID's resource name into a NullPointerException.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.RatioFrameLayout;
import com.ellazo.woman.R;

public final class AdapterAddImageBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final RatioFrameLayout flAddImage;

  @NonNull
  public final FrameLayout flDelContainer;

  @NonNull
  public final AppCompatImageView ivAddSelect;

  @NonNull
  public final AppCompatImageView ivSelectImage;

  @NonNull
  public final AppCompatTextView tvAddSelect;

  private AdapterAddImageBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout flAddImage, @NonNull FrameLayout flDelContainer,
      @NonNull AppCompatImageView ivAddSelect, @NonNull AppCompatImageView ivSelectImage,
      @NonNull AppCompatTextView tvAddSelect) {
    this.rootView = rootView;
    this.flAddImage = flAddImage;
    this.flDelContainer = flDelContainer;
    this.ivAddSelect = ivAddSelect;
    this.ivSelectImage = ivSelectImage;
    this.tvAddSelect = tvAddSelect;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done separately, so bind gets the
    // same tree whichever flag is passed.
    View root = inflater.inflate(R.layout.adapter_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labelled block
    // leaves id naming exactly the view that was missing.
    missingId: {
      // The root itself serves as flAddImage, so it needs no lookup and no null check.
      RatioFrameLayout flAddImage = (RatioFrameLayout) rootView;

      id = R.id.fl_del_container;
      FrameLayout flDelContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDelContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_select;
      AppCompatImageView ivAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      AppCompatImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_add_select;
      AppCompatTextView tvAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSelect == null) {
        break missingId;
      }

      return new AdapterAddImageBinding((RatioFrameLayout) rootView, flAddImage, flDelContainer,
          ivAddSelect, ivSelectImage, tvAddSelect);
    }
    // getResourceName turns the int ID into a package:type/name string, so a missing tv_add_select
    // gives a message ending in id/tv_add_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
