/*
 * Wraps a header layout whose shape-styled linear root holds eight shape-styled linear layouts,
 * each exposed as a final field. Inflating and binding follow one path: inflate builds the view
 * tree, optionally attaches it, then hands the root to bind. bind finds the eight children in a
 * fixed order and stops at the first one absent, naming it in the thrown exception. The private
 * constructor is reached only from bind, so a returned object holds all eight views.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class AdapterIndexHeaderBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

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

  private AdapterIndexHeaderBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout sllBag, @NonNull ShapeLinearLayout sllMove,
      @NonNull ShapeLinearLayout sllOxygen, @NonNull ShapeLinearLayout sllPressure,
      @NonNull ShapeLinearLayout sllSugar, @NonNull ShapeLinearLayout sllTemp,
      @NonNull ShapeLinearLayout sllTime, @NonNull ShapeLinearLayout sllWeight) {
    this.rootView = rootView;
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
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root, not the parent; bind needs
    // that root to cast it. Attaching, when asked for, is done next.
    View root = inflater.inflate(R.layout.adapter_index_header, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIndexHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each step assigns id before the lookup, so a break leaves the missing view's id in it. Only
    // the first absent view is reported: if both sll_move and sll_weight are missing, the search
    // stops at sll_move and the message names it.
    missingId: {
      id = R.id.sll_bag;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // ShapeLinearLayout fails with a ClassCastException at this assignment rather than being
      // treated as missing.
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

      // The root cast runs only after all eight lookups succeed.
      return new AdapterIndexHeaderBinding((ShapeLinearLayout) rootView, sllBag, sllMove,
          sllOxygen, sllPressure, sllSugar, sllTemp, sllTime, sllWeight);
    }
    // getResourceName gives a "package:id/name" string for the stored id, which becomes the
    // message tail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
