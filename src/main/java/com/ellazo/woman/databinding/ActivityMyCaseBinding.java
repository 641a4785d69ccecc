/*
 * Binds the activity_my_case layout, rooted in a LinearLayout, to nine required views. Alongside
 * plain text views these include a CommonTabLayout, a StatusLayout, a ShapeButton, an
 * AlphaTextView and a NestedViewPager. inflate always goes through bind, which fills each field
 * from a lookup in a fixed order and throws with the resource name of the first id it cannot find.
 * Instances are only made by bind, so all fields are non-null once one exists.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.ellazo.base.widget.AlphaTextView;
import com.ellazo.base.widget.NestedViewPager;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityMyCaseBinding implements ViewBinding {
  /**
   * Root of the layout, typed LinearLayout because bind casts to it; getRoot returns it with that
   * narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout comTabLayout;

  @NonNull
  public final StatusLayout layoutStatus;

  @NonNull
  public final ShapeButton sbtnLogin;

  @NonNull
  public final TextView tvChanci;

  @NonNull
  public final TextView tvFetusNum;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final AlphaTextView tvSave;

  @NonNull
  public final TextView tvYunci;

  @NonNull
  public final NestedViewPager vpContact;

  private ActivityMyCaseBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout comTabLayout, @NonNull StatusLayout layoutStatus,
      @NonNull ShapeButton sbtnLogin, @NonNull TextView tvChanci, @NonNull TextView tvFetusNum,
      @NonNull TextView tvHistory, @NonNull AlphaTextView tvSave, @NonNull TextView tvYunci,
      @NonNull NestedViewPager vpContact) {
    this.rootView = rootView;
    this.comTabLayout = comTabLayout;
    this.layoutStatus = layoutStatus;
    this.sbtnLogin = sbtnLogin;
    this.tvChanci = tvChanci;
    this.tvFetusNum = tvFetusNum;
    this.tvHistory = tvHistory;
    this.tvSave = tvSave;
    this.tvYunci = tvYunci;
    this.vpContact = vpContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back this layout's root, which bind needs. addView
    // then attaches it on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_my_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.com_tab_layout;
      CommonTabLayout comTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (comTabLayout == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // Types from other libraries follow the same rule as platform ones: the found view is cast
      // to the declared class, so a layout entry of another class throws ClassCastException here.
      StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.sbtn_login;
      ShapeButton sbtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (sbtnLogin == null) {
        break missingId;
      }

      id = R.id.tv_chanci;
      TextView tvChanci = ViewBindings.findChildViewById(rootView, id);
      if (tvChanci == null) {
        break missingId;
      }

      id = R.id.tv_fetusNum;
      TextView tvFetusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFetusNum == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AlphaTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_yunci;
      TextView tvYunci = ViewBindings.findChildViewById(rootView, id);
      if (tvYunci == null) {
        break missingId;
      }

      id = R.id.vp_contact;
      NestedViewPager vpContact = ViewBindings.findChildViewById(rootView, id);
      if (vpContact == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for a root of another class, even when
      // all nine lookups succeeded.
      return new ActivityMyCaseBinding((LinearLayout) rootView, comTabLayout, layoutStatus,
          sbtnLogin, tvChanci, tvFetusNum, tvHistory, tvSave, tvYunci, vpContact);
    }
    // With com_tab_layout and layout_status found but sbtn_login absent, id holds R.id.sbtn_login.
    // The message names it, and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
