/*
 * Binds the activity_monitor layout to eighteen required children: text views, buttons, one
 * ImageView and one MonitorView. The inflate overloads inflate the layout and pass its root to
 * bind. bind searches for the children one by one in declaration order and stops at the first one
 * absent. On success every field is set and final, so a caller can use any of them without a null
 * check for as long as it holds the binding.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.MonitorView;

public final class ActivityMonitorBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, which is the class bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afm;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView fhr;

  /**
   * Typed by the imported MonitorView class rather than a platform widget; bind fills it the same
   * way as the rest.
   */
  @NonNull
  public final MonitorView fhrview;

  @NonNull
  public final TextView fm;

  @NonNull
  public final Button hmBeat;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final Button playDemo;

  @NonNull
  public final TextView reconnectBlueTv;

  @NonNull
  public final Button recordBt;

  @NonNull
  public final TextView serviceInfo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toco;

  @NonNull
  public final Button tocoBt;

  @NonNull
  public final TextView tvAfm;

  @NonNull
  public final TextView tvFhr;

  @NonNull
  public final TextView tvFm;

  @NonNull
  public final TextView tvToco;

  private ActivityMonitorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView afm,
      @NonNull Button back, @NonNull TextView fhr, @NonNull MonitorView fhrview, @NonNull TextView fm,
      @NonNull Button hmBeat, @NonNull ImageView iv, @NonNull Button playDemo,
      @NonNull TextView reconnectBlueTv, @NonNull Button recordBt, @NonNull TextView serviceInfo,
      @NonNull TextView time, @NonNull TextView toco, @NonNull Button tocoBt, @NonNull TextView tvAfm,
      @NonNull TextView tvFhr, @NonNull TextView tvFm, @NonNull TextView tvToco) {
    this.rootView = rootView;
    this.afm = afm;
    this.back = back;
    this.fhr = fhr;
    this.fhrview = fhrview;
    this.fm = fm;
    this.hmBeat = hmBeat;
    this.iv = iv;
    this.playDemo = playDemo;
    this.reconnectBlueTv = reconnectBlueTv;
    this.recordBt = recordBt;
    this.serviceInfo = serviceInfo;
    this.time = time;
    this.toco = toco;
    this.tocoBt = tocoBt;
    this.tvAfm = tvAfm;
    this.tvFhr = tvFhr;
    this.tvFm = tvFm;
    this.tvToco = tvToco;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The passed parent only shapes the root's layout params. Whether the root joins the parent is
   * decided by attachToParent, and a true flag with a null parent ends in NullPointerException.
   */
  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.afm;
      // The generic finder result is cast to the declared type on assignment. A view with id afm
      // that is not a TextView therefore throws ClassCastException here instead of reaching the
      // missing-id message.
      TextView afm = ViewBindings.findChildViewById(rootView, id);
      if (afm == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fhr;
      TextView fhr = ViewBindings.findChildViewById(rootView, id);
      if (fhr == null) {
        break missingId;
      }

      id = R.id.fhrview;
      // The same cast rule applies: the view found under fhrview must be a MonitorView or one of
      // its subclasses.
      MonitorView fhrview = ViewBindings.findChildViewById(rootView, id);
      if (fhrview == null) {
        break missingId;
      }

      id = R.id.fm;
      TextView fm = ViewBindings.findChildViewById(rootView, id);
      if (fm == null) {
        break missingId;
      }

      // The resource id is hm_beat while the field is hmBeat. service_info and the tv_ ids below
      // follow the same pattern, so search the layout by the id, not the field name.
      id = R.id.hm_beat;
      Button hmBeat = ViewBindings.findChildViewById(rootView, id);
      if (hmBeat == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.playDemo;
      Button playDemo = ViewBindings.findChildViewById(rootView, id);
      if (playDemo == null) {
        break missingId;
      }

      id = R.id.reconnectBlueTv;
      TextView reconnectBlueTv = ViewBindings.findChildViewById(rootView, id);
      if (reconnectBlueTv == null) {
        break missingId;
      }

      id = R.id.recordBt;
      Button recordBt = ViewBindings.findChildViewById(rootView, id);
      if (recordBt == null) {
        break missingId;
      }

      id = R.id.service_info;
      TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toco;
      TextView toco = ViewBindings.findChildViewById(rootView, id);
      if (toco == null) {
        break missingId;
      }

      id = R.id.tocoBt;
      Button tocoBt = ViewBindings.findChildViewById(rootView, id);
      if (tocoBt == null) {
        break missingId;
      }

      id = R.id.tv_afm;
      TextView tvAfm = ViewBindings.findChildViewById(rootView, id);
      if (tvAfm == null) {
        break missingId;
      }

      id = R.id.tv_fhr;
      TextView tvFhr = ViewBindings.findChildViewById(rootView, id);
      if (tvFhr == null) {
        break missingId;
      }

      id = R.id.tv_fm;
      TextView tvFm = ViewBindings.findChildViewById(rootView, id);
      if (tvFm == null) {
        break missingId;
      }

      id = R.id.tv_toco;
      TextView tvToco = ViewBindings.findChildViewById(rootView, id);
      if (tvToco == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share the type
      // TextView or Button, so a swap would still compile and would only show up as the wrong view
      // in the wrong field.
      return new ActivityMonitorBinding((ConstraintLayout) rootView, afm, back, fhr, fhrview, fm,
          hmBeat, iv, playDemo, reconnectBlueTv, recordBt, serviceInfo, time, toco, tocoBt, tvAfm,
          tvFhr, tvFm, tvToco);
    }
    // If every view up to recordBt is found and service_info is missing, id equals
    // R.id.service_info and the remaining seven lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
