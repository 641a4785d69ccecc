/*
 * Gives typed access to the verify-code and login layout: twenty-one public view fields, one of
 * which is the LinearLayout root itself. inflate builds R.layout.activity_verify_code and passes
 * the root to bind. bind looks up the other twenty children by id in a fixed order and stops at
 * the first one missing, reporting its resource name. When all are found, it calls the private
 * constructor, passing the root both as rootView and as llRoot.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as llRoot for any instance built by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSend;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  /**
   * Not looked up by id: bind fills it with the cast root view, so it and getRoot always return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final ShapeButton sbtnLogin;

  @NonNull
  public final ShapeLinearLayout sllPwdLogin;

  @NonNull
  public final ShapeLinearLayout sllVerifyLogin;

  @NonNull
  public final ShapeTextView tvPwd;

  @NonNull
  public final ShapeTextView tvPwdLine;

  @NonNull
  public final ShapeTextView tvPwdLogin;

  @NonNull
  public final ShapeTextView tvReg;

  @NonNull
  public final TextView tvRegAgreement;

  @NonNull
  public final ShapeTextView tvVerifyLine;

  @NonNull
  public final ShapeTextView tvVerifyLogin;

  /**
   * When called from bind, the first argument and the eleventh, llRoot, are the same view.
   */
  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSend,
      @NonNull ClearEditText etAccount, @NonNull ClearEditText etCode,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etPwd, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llVerifyCode,
      @NonNull ShapeButton sbtnLogin, @NonNull ShapeLinearLayout sllPwdLogin,
      @NonNull ShapeLinearLayout sllVerifyLogin, @NonNull ShapeTextView tvPwd,
      @NonNull ShapeTextView tvPwdLine, @NonNull ShapeTextView tvPwdLogin,
      @NonNull ShapeTextView tvReg, @NonNull TextView tvRegAgreement,
      @NonNull ShapeTextView tvVerifyLine, @NonNull ShapeTextView tvVerifyLogin) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivSelect = ivSelect;
    this.llAccount = llAccount;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llRoot = llRoot;
    this.llVerifyCode = llVerifyCode;
    this.sbtnLogin = sbtnLogin;
    this.sllPwdLogin = sllPwdLogin;
    this.sllVerifyLogin = sllVerifyLogin;
    this.tvPwd = tvPwd;
    this.tvPwdLine = tvPwdLine;
    this.tvPwdLogin = tvPwdLogin;
    this.tvReg = tvReg;
    this.tvRegAgreement = tvRegAgreement;
    this.tvVerifyLine = tvVerifyLine;
    this.tvVerifyLogin = tvVerifyLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent, so bind gets the
    // view it expects. A given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since it is used here unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The twenty lookups follow the order of the fields; if et_code and tv_reg were both absent,
    // the message would name et_code because it comes first.
    missingId: {
      id = R.id.btn_send;
      ShapeButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup because findChildViewById searches only the
      // descendants of rootView and would never match the root's own id. Since the cast sits in
      // the middle of the chain, a root that is not a LinearLayout throws ClassCastException here,
      // after the first nine lookups succeed and before ll_verify_code is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.sbtn_login;
      ShapeButton sbtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (sbtnLogin == null) {
        break missingId;
      }

      id = R.id.sll_pwd_login;
      ShapeLinearLayout sllPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (sllPwdLogin == null) {
        break missingId;
      }

      id = R.id.sll_verify_login;
      ShapeLinearLayout sllVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (sllVerifyLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      ShapeTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_line;
      ShapeTextView tvPwdLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLine == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      ShapeTextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      ShapeTextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tv_reg_agreement;
      TextView tvRegAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegAgreement == null) {
        break missingId;
      }

      id = R.id.tv_verify_line;
      ShapeTextView tvVerifyLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLine == null) {
        break missingId;
      }

      id = R.id.tv_verify_login;
      ShapeTextView tvVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLogin == null) {
        break missingId;
      }

      // llRoot appears twice, filling both the private root and the public llRoot field from one
      // view.
      return new ActivityVerifyCodeBinding(llRoot, btnSend, etAccount, etCode, etPhone, etPwd,
          ivSelect, llAccount, llPhone, llPwd, llRoot, llVerifyCode, sbtnLogin, sllPwdLogin,
          sllVerifyLogin, tvPwd, tvPwdLine, tvPwdLogin, tvReg, tvRegAgreement, tvVerifyLine,
          tvVerifyLogin);
    }
    // id holds the last value assigned before the break, so the message names the first id in the
    // sequence that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
