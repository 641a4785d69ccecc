/*
 * Holds typed references to the FrameLayout root of the view_index_header layout, its Banner and
 * its eight ShapeLinearLayout children. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which finds
 * each child by id and builds the instance through the private constructor. The fields are final,
 * so a binding points at the same views for its whole life, and a fresh copy of the layout needs a
 * fresh binding.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.youth.banner.Banner;

public final class ViewIndexHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerIndex;

  @NonNull
  public final ShapeLinearLayout sllBag;

  @NonNull
  public final ShapeLinearLayout sllMove;

  @NonNull
  public final ShapeLinearLayout sllOxygen;

  @NonNull
  public final ShapeLinearLayout sllPressure;

  @NonNull
  public final ShapeLinearLayout sllSugar;

  @NonNull
  public final ShapeLinearLayout sllTemp;

  @NonNull
  public final ShapeLinearLayout sllTime;

  @NonNull
  public final ShapeLinearLayout sllWeight;

  private ViewIndexHeaderBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerIndex,
      @NonNull ShapeLinearLayout sllBag, @NonNull ShapeLinearLayout sllMove,
      @NonNull ShapeLinearLayout sllOxygen, @NonNull ShapeLinearLayout sllPressure,
      @NonNull ShapeLinearLayout sllSugar, @NonNull ShapeLinearLayout sllTemp,
      @NonNull ShapeLinearLayout sllTime, @NonNull ShapeLinearLayout sllWeight) {
    this.rootView = rootView;
    this.bannerIndex = bannerIndex;
    this.sllBag = sllBag;
    this.sllMove = sllMove;
    this.sllOxygen = sllOxygen;
    this.sllPressure = sllPressure;
    this.sllSugar = sllSugar;
    this.sllTemp = sllTemp;
    this.sllTime = sllTime;
    this.sllWeight = sllWeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the view; any attaching happens only on the lines below.
    View root = inflater.inflate(R.layout.view_index_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order and only the first missing child is reported: if both sll_bag and
    // sll_weight were absent, the exception would name sll_bag.
    missingId: {
      id = R.id.banner_index;
      Banner bannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndex == null) {
        break missingId;
      }

      id = R.id.sll_bag;
      ShapeLinearLayout sllBag = ViewBindings.findChildViewById(rootView, id);
      if (sllBag == null) {
        break missingId;
      }

      id = R.id.sll_move;
      ShapeLinearLayout sllMove = ViewBindings.findChildViewById(rootView, id);
      if (sllMove == null) {
        break missingId;
      }

      id = R.id.sll_oxygen;
      ShapeLinearLayout sllOxygen = ViewBindings.findChildViewById(rootView, id);
      if (sllOxygen == null) {
        break missingId;
      }

      id = R.id.sll_pressure;
      ShapeLinearLayout sllPressure = ViewBindings.findChildViewById(rootView, id);
      if (sllPressure == null) {
        break missingId;
      }

      id = R.id.sll_sugar;
      ShapeLinearLayout sllSugar = ViewBindings.findChildViewById(rootView, id);
      if (sllSugar == null) {
        break missingId;
      }

      id = R.id.sll_temp;
      ShapeLinearLayout sllTemp = ViewBindings.findChildViewById(rootView, id);
      if (sllTemp == null) {
        break missingId;
      }

      id = R.id.sll_time;
      ShapeLinearLayout sllTime = ViewBindings.findChildViewById(rootView, id);
      if (sllTime == null) {
        break missingId;
      }

      id = R.id.sll_weight;
      ShapeLinearLayout sllWeight = ViewBindings.findChildViewById(rootView, id);
      if (sllWeight == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root fails here with
      // ClassCastException instead of the missing-id message.
      return new ViewIndexHeaderBinding((FrameLayout) rootView, bannerIndex, sllBag, sllMove,
          sllOxygen, sllPressure, sllSugar, sllTemp, sllTime, sllWeight);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
