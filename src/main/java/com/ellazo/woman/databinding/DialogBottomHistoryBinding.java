/*
 * Holds typed references to the views of the dialog_bottom_history layout. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required child by id and
 * returns an immutable holder. bind also works on a tree inflated elsewhere. The root must be a
 * CardView, and that one object is returned by getRoot() and also exposed as cardUpdate.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogBottomHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final ClearEditText etFetal;

  @NonNull
  public final ClearEditText etHealthHis;

  @NonNull
  public final RecyclerView rvAddImage;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDone;

  private DialogBottomHistoryBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
      @NonNull ClearEditText etFetal, @NonNull ClearEditText etHealthHis,
      @NonNull RecyclerView rvAddImage, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvDone) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.etFetal = etFetal;
    this.etHealthHis = etHealthHis;
    this.rvAddImage = rvAddImage;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens separately below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomHistoryBinding bind(@NonNull View rootView) {
    // cardUpdate is the root itself, so it is cast rather than searched for. A root of another
    // type throws ClassCastException before any child lookup.
    CardView cardUpdate = (CardView) rootView;

    // Keeps the id being searched. A null lookup leaves the labelled block with id still naming
    // that view, which the message below uses.
    int id;
    missingId: {
      id = R.id.et_fetal;
      ClearEditText etFetal = ViewBindings.findChildViewById(rootView, id);
      if (etFetal == null) {
        break missingId;
      }

      id = R.id.et_health_his;
      ClearEditText etHealthHis = ViewBindings.findChildViewById(rootView, id);
      if (etHealthHis == null) {
        break missingId;
      }

      id = R.id.rv_add_image;
      RecyclerView rvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      ShapeTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new DialogBottomHistoryBinding((CardView) rootView, cardUpdate, etFetal, etHealthHis,
          rvAddImage, tvCancel, tvDone);
    }
    // For instance, if tv_done is absent, id is R.id.tv_done and the exception carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
