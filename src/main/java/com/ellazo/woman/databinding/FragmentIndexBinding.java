/*
 * Binds the fragment_index layout: a FrameLayout root holding a TitleBar, two AlphaImageViews, a
 * WrapRecyclerView, an AppCompatTextView and a DrawableText. Both inflate overloads lead to bind,
 * which resolves the six children by id and throws NullPointerException naming the first absent
 * one. The binding only stores references, so listeners, adapters and text are set by whoever owns
 * it.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.AlphaImageView;
import com.ellazo.base.widget.DrawableText;
import com.ellazo.base.widget.WrapRecyclerView;
import com.ellazo.woman.R;
import com.hjq.bar.TitleBar;

public final class FragmentIndexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * ivIndexMessage and ivIndexScan share the type AlphaImageView, so only their ids tell them
     * apart; bind assigns each from its own id lookup.
     */
    @NonNull
    public final AlphaImageView ivIndexMessage;

    @NonNull
    public final AlphaImageView ivIndexScan;

    @NonNull
    public final WrapRecyclerView rvIndex;

    @NonNull
    public final TitleBar titleIndex;

    @NonNull
    public final AppCompatTextView tvHomeHint;

    @NonNull
    public final DrawableText tvIndexAddress;

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching; the caller later places getRoot()
        // into a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the FrameLayout root rather than parent, which is
        // what bind expects to cast.
        View root = inflater.inflate(R.layout.fragment_index, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIndexBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_index_message;
            AlphaImageView ivIndexMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivIndexMessage == null) {
                break missingId;
            }

            id = R.id.iv_index_scan;
            AlphaImageView ivIndexScan = ViewBindings.findChildViewById(rootView, id);
            if (ivIndexScan == null) {
                break missingId;
            }

            id = R.id.rv_index;
            WrapRecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
            if (rvIndex == null) {
                break missingId;
            }

            // The title bar is fourth in lookup order, so if rv_index were also absent the message
            // would name rv_index, not title_index.
            id = R.id.title_index;
            TitleBar titleIndex = ViewBindings.findChildViewById(rootView, id);
            if (titleIndex == null) {
                break missingId;
            }

            id = R.id.tv_home_hint;
            AppCompatTextView tvHomeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeHint == null) {
                break missingId;
            }

            id = R.id.tv_index_address;
            DrawableText tvIndexAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexAddress == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if fragment_index's root is not a
            // FrameLayout.
            return new FragmentIndexBinding((FrameLayout) rootView, ivIndexMessage, ivIndexScan,
                    rvIndex, titleIndex, tvHomeHint, tvIndexAddress);
        }
        // Reached only by a break; id holds the last assigned id, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentIndexBinding(@NonNull FrameLayout rootView,
            @NonNull AlphaImageView ivIndexMessage, @NonNull AlphaImageView ivIndexScan,
            @NonNull WrapRecyclerView rvIndex, @NonNull TitleBar titleIndex,
            @NonNull AppCompatTextView tvHomeHint, @NonNull DrawableText tvIndexAddress) {
        this.rootView = rootView;
        this.ivIndexMessage = ivIndexMessage;
        this.ivIndexScan = ivIndexScan;
        this.rvIndex = rvIndex;
        this.titleIndex = titleIndex;
        this.tvHomeHint = tvHomeHint;
        this.tvIndexAddress = tvIndexAddress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
