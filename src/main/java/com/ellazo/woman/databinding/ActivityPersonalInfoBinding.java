/*
 * Gives typed access to the views of the activity_personal_info layout. inflate builds the view
 * tree and passes its root to bind. bind looks up eighteen required children by ID in a fixed
 * order, then either returns an instance holding all of them or throws naming the first one it
 * could not find. The instance holds only final references set once at construction, and getRoot
 * returns the outer LinearLayout that bind was given.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Holds the root passed to bind and is exposed only through getRoot. bind casts that root to
   * LinearLayout, so a layout whose root element is another type fails with ClassCastException
   * before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.layout_status. Like every public field here it is never null, because
   * bind builds the object only after all eighteen lookups succeed.
   */
  @NonNull
  public final StatusLayout layoutStatus;

  /**
   * The declared type must match the view in the layout. The result of findChildViewById is cast
   * to LinearLayoutCompat on assignment in bind, so a mismatch throws ClassCastException there.
   */
  @NonNull
  public final LinearLayoutCompat refreshLayout;

  /**
   * The nine ShapeLinearLayout fields map one-to-one to the sll_* IDs, and each is required in the
   * same way.
   */
  @NonNull
  public final ShapeLinearLayout sllAvatar;

  @NonNull
  public final ShapeLinearLayout sllBirthday;

  @NonNull
  public final ShapeLinearLayout sllChangePwd;

  @NonNull
  public final ShapeLinearLayout sllExpectedDate;

  @NonNull
  public final ShapeLinearLayout sllIdentity;

  @NonNull
  public final ShapeLinearLayout sllName;

  @NonNull
  public final ShapeLinearLayout sllNickName;

  @NonNull
  public final ShapeLinearLayout sllPhone;

  @NonNull
  public final ShapeLinearLayout sllSex;

  /**
   * The seven TextView fields map to the tv_user_* IDs. tvUserDueDate comes from the mixed-case ID
   * tv_user_dueDate.
   */
  @NonNull
  public final TextView tvUserBirth;

  @NonNull
  public final TextView tvUserDueDate;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserSex;

  /**
   * Private, so instances come only from bind, which passes non-null arguments. Several
   * neighbouring parameters share a type, such as the ShapeLinearLayouts, so swapping two of them
   * in the call from bind would still compile but wire the wrong views.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull StatusLayout layoutStatus, @NonNull LinearLayoutCompat refreshLayout,
      @NonNull ShapeLinearLayout sllAvatar, @NonNull ShapeLinearLayout sllBirthday,
      @NonNull ShapeLinearLayout sllChangePwd, @NonNull ShapeLinearLayout sllExpectedDate,
      @NonNull ShapeLinearLayout sllIdentity, @NonNull ShapeLinearLayout sllName,
      @NonNull ShapeLinearLayout sllNickName, @NonNull ShapeLinearLayout sllPhone,
      @NonNull ShapeLinearLayout sllSex, @NonNull TextView tvUserBirth,
      @NonNull TextView tvUserDueDate, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNickname, @NonNull TextView tvUserPhone,
      @NonNull TextView tvUserSex) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.refreshLayout = refreshLayout;
    this.sllAvatar = sllAvatar;
    this.sllBirthday = sllBirthday;
    this.sllChangePwd = sllChangePwd;
    this.sllExpectedDate = sllExpectedDate;
    this.sllIdentity = sllIdentity;
    this.sllName = sllName;
    this.sllNickName = sllNickName;
    this.sllPhone = sllPhone;
    this.sllSex = sllSex;
    this.tvUserBirth = tvUserBirth;
    this.tvUserDueDate = tvUserDueDate;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserNickname = tvUserNickname;
    this.tvUserPhone = tvUserPhone;
    this.tvUserSex = tvUserSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params from
    // parent while leaving the attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing ID throws when root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only a pass
    // through all eighteen checks reaches the return. For example, if sll_phone and tv_user_sex
    // are both absent, the check on sll_phone runs first, so the message names sll_phone.
    missingId: {
      id = R.id.layout_status;
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayoutCompat refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sll_avatar;
      ShapeLinearLayout sllAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sllAvatar == null) {
        break missingId;
      }

      id = R.id.sll_birthday;
      ShapeLinearLayout sllBirthday = ViewBindings.findChildViewById(rootView, id);
      if (sllBirthday == null) {
        break missingId;
      }

      id = R.id.sll_change_pwd;
      ShapeLinearLayout sllChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (sllChangePwd == null) {
        break missingId;
      }

      id = R.id.sll_expected_date;
      ShapeLinearLayout sllExpectedDate = ViewBindings.findChildViewById(rootView, id);
      if (sllExpectedDate == null) {
        break missingId;
      }

      id = R.id.sll_identity;
      ShapeLinearLayout sllIdentity = ViewBindings.findChildViewById(rootView, id);
      if (sllIdentity == null) {
        break missingId;
      }

      id = R.id.sll_name;
      ShapeLinearLayout sllName = ViewBindings.findChildViewById(rootView, id);
      if (sllName == null) {
        break missingId;
      }

      id = R.id.sll_nick_name;
      ShapeLinearLayout sllNickName = ViewBindings.findChildViewById(rootView, id);
      if (sllNickName == null) {
        break missingId;
      }

      id = R.id.sll_phone;
      ShapeLinearLayout sllPhone = ViewBindings.findChildViewById(rootView, id);
      if (sllPhone == null) {
        break missingId;
      }

      id = R.id.sll_sex;
      ShapeLinearLayout sllSex = ViewBindings.findChildViewById(rootView, id);
      if (sllSex == null) {
        break missingId;
      }

      id = R.id.tv_user_birth;
      TextView tvUserBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirth == null) {
        break missingId;
      }

      id = R.id.tv_user_dueDate;
      TextView tvUserDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDueDate == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_sex;
      TextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, layoutStatus, refreshLayout,
          sllAvatar, sllBirthday, sllChangePwd, sllExpectedDate, sllIdentity, sllName, sllNickName,
          sllPhone, sllSex, tvUserBirth, tvUserDueDate, tvUserId, tvUserName, tvUserNickname,
          tvUserPhone, tvUserSex);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
