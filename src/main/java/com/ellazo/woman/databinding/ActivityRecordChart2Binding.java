/*
 * Gives typed access to the views of the activity_record_chart2 layout. inflate builds the tree
 * and passes its root to bind. bind finds four required children (recordView, recordView2,
 * textView11 and textView12) and returns a holder with all of them, or throws naming the first
 * missing ID.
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

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.RecordView;
import com.ellazo.woman.ui.view.RecordView2;

public final class ActivityRecordChart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecordView and RecordView2 are distinct classes. Each ID must refer to a view of the matching
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecordView2 recordView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Private, so instances exist only once all four lookups in bind have succeeded.
   */
  private ActivityRecordChart2Binding(@NonNull LinearLayout rootView,
      @NonNull RecordView recordView, @NonNull RecordView2 recordView2,
      @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.recordView = recordView;
    this.recordView2 = recordView2;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordChart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_chart2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordChart2Binding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order recordView, recordView2, textView11, textView12, and the first null
    // result breaks to the throw with id still set to that view's ID.
    missingId: {
      id = R.id.recordView;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.recordView2;
      RecordView2 recordView2 = ViewBindings.findChildViewById(rootView, id);
      if (recordView2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // The cast requires the root element of activity_record_chart2 to be a LinearLayout.
      return new ActivityRecordChart2Binding((LinearLayout) rootView, recordView, recordView2,
          textView11, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
