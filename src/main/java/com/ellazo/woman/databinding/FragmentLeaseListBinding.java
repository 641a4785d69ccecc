/*
 * Binds the fragment_lease_list layout: a FrameLayout root with a ShapeImageView, a StatusLayout,
 * a SmartRefreshLayout and a WrapRecyclerView. inflate creates the tree, optionally adds it to a
 * parent, and passes the layout root to bind. bind checks the four ids in order and either returns
 * a fully populated binding or throws NullPointerException naming the first missing id.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLeaseListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeImageView ivTop;

    /**
     * Its id is layout_status, unlike the status_layout id used in the ble and contact history
     * layouts, so lookups by id differ between them.
     */
    @NonNull
    public final StatusLayout layoutStatus;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WrapRecyclerView rvContactDetail;

    @NonNull
    public static FragmentLeaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching; the caller has to add the returned root to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that the returned view is the FrameLayout root bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_lease_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeaseListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_top;
            ShapeImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.layout_status;
            StatusLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This is the last lookup; if it fails, id is R.id.rv_contact_detail, the case the
            // example below uses.
            id = R.id.rv_contact_detail;
            WrapRecyclerView rvContactDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvContactDetail == null) {
                break missingId;
            }

            // This cast requires a FrameLayout root.
            return new FragmentLeaseListBinding((FrameLayout) rootView, ivTop, layoutStatus,
                    refreshLayout, rvContactDetail);
        }
        // getResourceName gives the package-qualified name, e.g.
        // com.ellazo.woman:id/rv_contact_detail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentLeaseListBinding(@NonNull FrameLayout rootView, @NonNull ShapeImageView ivTop,
            @NonNull StatusLayout layoutStatus, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull WrapRecyclerView rvContactDetail) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.layoutStatus = layoutStatus;
        this.refreshLayout = refreshLayout;
        this.rvContactDetail = rvContactDetail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view bind received, typed as FrameLayout.
        return rootView;
    }

}
