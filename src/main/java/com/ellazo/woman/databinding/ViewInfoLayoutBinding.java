/*
 * Binds the view_info_layout layout, whose root is a ShapeFrameLayout, to typed fields for its
 * arrow image, content text, line text and title text. Both inflate overloads lead into bind,
 * which resolves each child by id and throws if one is absent, so a returned binding has every
 * field set.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ViewInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewInfoLayoutBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull AppCompatImageView ivRightArrow, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvLine, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvContent = tvContent;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: with no parent there are no container layout params, and nothing is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_info_layout, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The lookup order decides which id is reported when several are missing: iv_right_arrow is
    // checked before tv_title, so it would be the one named.
    missingId: {
      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The checks above cover only the children, so a root that is not a ShapeFrameLayout fails
      // on this cast with ClassCastException.
      return new ViewInfoLayoutBinding((ShapeFrameLayout) rootView, ivRightArrow, tvContent, tvLine,
          tvTitle);
    }
    // getResourceName turns the int id back into its full resource name, so the message names the
    // absent child and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
