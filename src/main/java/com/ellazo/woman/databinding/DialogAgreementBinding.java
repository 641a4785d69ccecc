/*
 * Binds the dialog_agreement layout: a LinearLayout root holding an image view and two
 * AppCompatTextViews. inflate builds the view and delegates to bind, which looks up the three
 * children by id in order and throws naming the first absent one.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  @NonNull
  public final AppCompatTextView tvRegAgreement;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull AppCompatTextView tvMessageMessage, @NonNull AppCompatTextView tvRegAgreement) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvMessageMessage = tvMessageMessage;
    this.tvRegAgreement = tvRegAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view stays detached, and its root layout_* attributes have no container
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below is the only attach. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order iv_select, tv_message_message, tv_reg_agreement, which fixes
      // which id is reported when more than one is absent.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_message_message;
      AppCompatTextView tvMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_reg_agreement;
      AppCompatTextView tvRegAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegAgreement == null) {
        break missingId;
      }

      // The root is cast without a prior check, so a root that is not a LinearLayout throws
      // ClassCastException only after all three children are found.
      return new DialogAgreementBinding((LinearLayout) rootView, ivSelect, tvMessageMessage,
          tvRegAgreement);
    }
    // getResourceName maps the int id to its package:type/entry string, and it runs only on
    // failure, so the success path does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
