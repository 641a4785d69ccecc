/*
 * Gives typed access to the settings screen's three SettingBar rows and its logout text view, all
 * found under a LinearLayout root. inflate builds the view tree from R.layout.activity_setting and
 * hands it to bind. bind resolves the four ids in a fixed order and throws on the first one it
 * cannot find, so only a complete set reaches the private constructor.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.SettingBar;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar sbSettingAgg;

  @NonNull
  public final SettingBar sbSettingPolicy;

  @NonNull
  public final SettingBar sbSettingVersion;

  @NonNull
  public final ShapeTextView stvLogout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull SettingBar sbSettingAgg,
      @NonNull SettingBar sbSettingPolicy, @NonNull SettingBar sbSettingVersion,
      @NonNull ShapeTextView stvLogout) {
    this.rootView = rootView;
    this.sbSettingAgg = sbSettingAgg;
    this.sbSettingPolicy = sbSettingPolicy;
    this.sbSettingVersion = sbSettingVersion;
    this.stvLogout = stvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned View is always the layout root.
    // With a non-null parent and false, the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at this line, so callers who want attachment must
      // also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.sb_setting_agg;
      // Each lookup searches below rootView, and a null result stops the chain before any later id
      // is tried.
      SettingBar sbSettingAgg = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingAgg == null) {
        break missingId;
      }

      id = R.id.sb_setting_policy;
      SettingBar sbSettingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingPolicy == null) {
        break missingId;
      }

      id = R.id.sb_setting_version;
      SettingBar sbSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingVersion == null) {
        break missingId;
      }

      id = R.id.stv_logout;
      ShapeTextView stvLogout = ViewBindings.findChildViewById(rootView, id);
      if (stvLogout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to work; a view of another type passes all
      // four child checks and then throws.
      return new ActivitySettingBinding((LinearLayout) rootView, sbSettingAgg, sbSettingPolicy,
          sbSettingVersion, stvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking sb_setting_version fails on the third lookup, after
    // sb_setting_agg and sb_setting_policy were found, and the message names sb_setting_version.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
