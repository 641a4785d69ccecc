/*
 * Gives typed access to the views of the activity_play layout. inflate creates the view tree and
 * hands its root to bind. bind resolves ten required children by ID and returns a holder of final
 * references, or throws naming the first ID it could not find. The holder is built only after
 * every lookup succeeds, so each public field is non-null.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.PlaydemoView;

public final class ActivityPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fhr and tvFhr are separate TextViews with the IDs fhr and tv_fhr. The same split holds for
   * fm/tv_fm and toco/tv_toco, so changing one view of a pair does not touch the other.
   */
  @NonNull
  public final TextView fhr;

  @NonNull
  public final TextView fm;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final Button play;

  /**
   * Typed as the app's PlaydemoView. A view under R.id.playdemoView of any other class fails the
   * cast in bind.
   */
  @NonNull
  public final PlaydemoView playdemoView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toco;

  @NonNull
  public final TextView tvFhr;

  @NonNull
  public final TextView tvFm;

  @NonNull
  public final TextView tvToco;

  /**
   * Private, so it is reached only through bind. The order of the arguments there must follow this
   * parameter list.
   */
  private ActivityPlayBinding(@NonNull LinearLayout rootView, @NonNull TextView fhr,
      @NonNull TextView fm, @NonNull ImageView iv, @NonNull Button play,
      @NonNull PlaydemoView playdemoView, @NonNull TextView time, @NonNull TextView toco,
      @NonNull TextView tvFhr, @NonNull TextView tvFm, @NonNull TextView tvToco) {
    this.rootView = rootView;
    this.fhr = fhr;
    this.fm = fm;
    this.iv = iv;
    this.play = play;
    this.playdemoView = playdemoView;
    this.time = time;
    this.toco = toco;
    this.tvFhr = tvFhr;
    this.tvFm = tvFm;
    this.tvToco = tvToco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw below reports the one that failed.
    int id;
    // Each null result breaks out of this block. If fm and time are both absent, fm is checked
    // first and is the one reported.
    missingId: {
      id = R.id.fhr;
      TextView fhr = ViewBindings.findChildViewById(rootView, id);
      if (fhr == null) {
        break missingId;
      }

      id = R.id.fm;
      TextView fm = ViewBindings.findChildViewById(rootView, id);
      if (fm == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playdemoView;
      PlaydemoView playdemoView = ViewBindings.findChildViewById(rootView, id);
      if (playdemoView == null) {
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

      // The cast requires the root of activity_play to be a LinearLayout.
      return new ActivityPlayBinding((LinearLayout) rootView, fhr, fm, iv, play, playdemoView, time,
          toco, tvFhr, tvFm, tvToco);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
