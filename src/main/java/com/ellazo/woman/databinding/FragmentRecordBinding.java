/*
 * Binds the fragment_record layout. inflate builds the tree and passes its root to bind, which
 * finds three children by id: a RecyclerView, a TitleBar and a ViewPagerFixed. It keeps them, with
 * the FrameLayout root, in final fields. If an id is missing, bind throws and names the first
 * absent view, so a returned binding always has all three set.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ViewPagerFixed;
import com.ellazo.woman.R;
import com.hjq.bar.TitleBar;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvReportTab;

  @NonNull
  public final TitleBar titleTop;

  @NonNull
  public final ViewPagerFixed vpReport;

  private FragmentRecordBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvReportTab,
      @NonNull TitleBar titleTop, @NonNull ViewPagerFixed vpReport) {
    this.rootView = rootView;
    this.rvReportTab = rvReportTab;
    this.titleTop = titleTop;
    this.vpReport = vpReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is always deferred to addView
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id set to that view's id. The order is rv_report_tab,
    // title_top, vp_report, so if the first two exist and vp_report does not, the message names
    // vp_report.
    missingId: {
      id = R.id.rv_report_tab;
      RecyclerView rvReportTab = ViewBindings.findChildViewById(rootView, id);
      if (rvReportTab == null) {
        break missingId;
      }

      id = R.id.title_top;
      TitleBar titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.vp_report;
      ViewPagerFixed vpReport = ViewBindings.findChildViewById(rootView, id);
      if (vpReport == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentRecordBinding((FrameLayout) rootView, rvReportTab, titleTop, vpReport);
    }
    // Converts the failing id to its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
