/*
 * Binds the fragment_contact_history layout: a LinearLayoutCompat root holding a ShapeImageView, a
 * SmartRefreshLayout, a WrapRecyclerView list, a StatusLayout and a DrawableText. inflate turns
 * the layout into views and passes the root to bind, which fetches the five children by id and
 * hands them to the private constructor. Callers reach the views through the public final fields
 * and the root through getRoot.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentContactHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeImageView ivTop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final WrapRecyclerView rvList;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final DrawableText tvAddHistory;

    @NonNull
    public static FragmentContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the result is detached and must be added
        // to a view tree by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. With attach set to true it would return parent instead
        // of this layout's root, breaking the cast in bind.
        View root = inflater.inflate(R.layout.fragment_contact_history, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactHistoryBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_top;
            ShapeImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // Each lookup searches under rootView by id. A view with this id but of a type other
            // than SmartRefreshLayout would throw ClassCastException at the assignment.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            WrapRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_history;
            DrawableText tvAddHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvAddHistory == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat for this cast to succeed.
            return new FragmentContactHistoryBinding((LinearLayoutCompat) rootView, ivTop,
                    refreshLayout, rvList, statusLayout, tvAddHistory);
        }
        // id now holds whichever lookup failed first, for example R.id.rv_list if iv_top and
        // refresh_layout were found but the list was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentContactHistoryBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeImageView ivTop, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull WrapRecyclerView rvList, @NonNull StatusLayout statusLayout,
            @NonNull DrawableText tvAddHistory) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.statusLayout = statusLayout;
        this.tvAddHistory = tvAddHistory;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
