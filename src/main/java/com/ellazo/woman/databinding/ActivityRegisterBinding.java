/*
 * Wraps the views of the registration layout so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads lead into bind, which finds each of the seven required
 * children by id and builds an instance through the private constructor only when all seven are
 * found. If a layout edit drops or renames any of those ids, bind throws instead of returning a
 * half-filled object. Once an instance exists, its fields can be read without null checks.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSend;

  @NonNull
  public final ClearEditText etRegAccount;

  @NonNull
  public final ClearEditText etRegCode;

  @NonNull
  public final ClearEditText etRegPwd;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeButton sbtnRegister;

  @NonNull
  public final TextView tvRegAgreement;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure every argument
   * is non-null first.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSend,
      @NonNull ClearEditText etRegAccount, @NonNull ClearEditText etRegCode,
      @NonNull ClearEditText etRegPwd, @NonNull ImageView ivSelect,
      @NonNull ShapeButton sbtnRegister, @NonNull TextView tvRegAgreement) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etRegAccount = etRegAccount;
    this.etRegCode = etRegCode;
    this.etRegPwd = etRegPwd;
    this.ivSelect = ivSelect;
    this.sbtnRegister = sbtnRegister;
    this.tvRegAgreement = tvRegAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching, so the inflater returns the layout root
    // itself rather than the parent. A parent, if given, only shapes the layout params, and the
    // adding happens explicitly below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is used here with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first gap, so a layout missing both et_reg_code
    // and et_reg_pwd reports et_reg_code.
    missingId: {
      id = R.id.btn_send;
      ShapeButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_reg_account;
      ClearEditText etRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (etRegAccount == null) {
        break missingId;
      }

      id = R.id.et_reg_code;
      ClearEditText etRegCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegCode == null) {
        break missingId;
      }

      id = R.id.et_reg_pwd;
      ClearEditText etRegPwd = ViewBindings.findChildViewById(rootView, id);
      if (etRegPwd == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.sbtn_register;
      ShapeButton sbtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (sbtnRegister == null) {
        break missingId;
      }

      id = R.id.tv_reg_agreement;
      TextView tvRegAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegAgreement == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; a root of any other type throws
      // ClassCastException here even after every child was found.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnSend, etRegAccount, etRegCode,
          etRegPwd, ivSelect, sbtnRegister, tvRegAgreement);
    }
    // id still holds the value assigned just before the break, which is the missing view, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
