/*
 * Binds the dialog_add_urgency layout, whose CardView root also serves as cardUpdate. It exposes
 * two ClearEditText inputs, a spinner, three ShapeTextViews and two layout containers. inflate
 * inflates the layout and passes the view to bind. bind casts the root first, then resolves eight
 * children by id in field order and throws naming the first absent one, so a returned binding has
 * every field set.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogAddUrgencyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and getRoot's result; it is not searched for by id.
   */
  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final ShapeLinearLayout sllGx;

  @NonNull
  public final AppCompatSpinner spRelationship;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvDone;

  @NonNull
  public final ShapeTextView tvUrgencyTitle;

  private DialogAddUrgencyBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
      @NonNull ClearEditText etName, @NonNull ClearEditText etPhone,
      @NonNull LinearLayoutCompat llRoot, @NonNull ShapeLinearLayout sllGx,
      @NonNull AppCompatSpinner spRelationship, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvDone, @NonNull ShapeTextView tvUrgencyTitle) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llRoot = llRoot;
    this.sllGx = sllGx;
    this.spRelationship = spRelationship;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvUrgencyTitle = tvUrgencyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddUrgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddUrgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_add_urgency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddUrgencyBinding bind(@NonNull View rootView) {
    // The root cast runs before any child lookup, so a root that is not a CardView throws
    // ClassCastException before any missing child can be reported.
    CardView cardUpdate = (CardView) rootView;

    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The two text inputs are checked first; if et_name is absent, nothing after it is searched.
      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // llRoot is a descendant found by id, not the root view; the root is the CardView.
      id = R.id.ll_root;
      LinearLayoutCompat llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sll_gx;
      ShapeLinearLayout sllGx = ViewBindings.findChildViewById(rootView, id);
      if (sllGx == null) {
        break missingId;
      }

      // Fetched as AppCompatSpinner, so a view of another type under sp_relationship fails the
      // implicit cast instead of returning null.
      id = R.id.sp_relationship;
      AppCompatSpinner spRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spRelationship == null) {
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

      id = R.id.tv_urgency_title;
      ShapeTextView tvUrgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyTitle == null) {
        break missingId;
      }

      // The root was already cast to CardView in the first step, so this second cast cannot fail.
      return new DialogAddUrgencyBinding((CardView) rootView, cardUpdate, etName, etPhone,
          llRoot, sllGx, spRelationship, tvCancel, tvDone, tvUrgencyTitle);
    }
    // For example, if every view is present except tv_done, id is R.id.tv_done here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
