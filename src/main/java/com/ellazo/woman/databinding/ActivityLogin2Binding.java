/*
 * Gives typed access to this layout's views etAccount, etPwd, ivLogo and sbtnLogin. bind finds
 * them under a root and fails on the first absent id, and inflate builds the layout and passes its
 * root to bind.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeButton;

/**
 * Binding for R.layout.activity_login2: the password login form.
 */
public final class ActivityLogin2Binding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled once in the constructor and is never null afterwards.
   */
  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeButton sbtnLogin;

  /**
   * Private, so bind is the only path that builds an instance.
   */
  private ActivityLogin2Binding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etAccount,
      @NonNull ClearEditText etPwd,
      @NonNull ImageView ivLogo,
      @NonNull ShapeButton sbtnLogin) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivLogo = ivLogo;
    this.sbtnLogin = sbtnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must place getRoot itself, e.g. through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added with addView when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and the first that returns null breaks out holding that id; e.g.
    // a missing et_pwd stops at the second lookup and is the one reported.
    missingId: {
      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.sbtn_login;
      ShapeButton sbtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (sbtnLogin == null) {
        break missingId;
      }

      return new ActivityLogin2Binding((LinearLayout) rootView, etAccount, etPwd, ivLogo, sbtnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id's resource name ends up in the thrown NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
