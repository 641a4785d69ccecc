/*
 * Holds typed references to the dialog_input_curr layout: an edit field, a close image, a go
 * button and a hint text under a CardView root. inflate creates the tree and hands it to bind.
 * bind looks up the four children in that order and either returns the holder with all of them or
 * throws naming the first one absent.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeButton;

public final class DialogInputCurrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final AlphaImageView ivClose;

  @NonNull
  public final ShapeButton sbtnGo;

  @NonNull
  public final TextView tvHint;

  private DialogInputCurrBinding(@NonNull CardView rootView, @NonNull ClearEditText etContent,
      @NonNull AlphaImageView ivClose, @NonNull ShapeButton sbtnGo, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.sbtnGo = sbtnGo;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCurrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCurrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the root detached during inflation so that bind gets the card, not the parent. The
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_input_curr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCurrBinding bind(@NonNull View rootView) {
    // Stores the current lookup's id so the break can report exactly which child was missing. For
    // example, a layout lacking sbtn_go fails at the third lookup and names sbtn_go, even if
    // tv_hint is also absent.
    int id;
    missingId: {
      id = R.id.et_content;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AlphaImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sbtn_go;
      ShapeButton sbtnGo = ViewBindings.findChildViewById(rootView, id);
      if (sbtnGo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new DialogInputCurrBinding((CardView) rootView, etContent, ivClose, sbtnGo, tvHint);
    }
    // Resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
