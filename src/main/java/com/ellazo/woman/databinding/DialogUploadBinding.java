/*
 * Binds the dialog_upload layout: a CardView root with a logo, a container, a progress bar and a
 * content text. inflate creates the view and defers to bind. bind checks the four children in
 * field order and builds the binding only when all are found, otherwise throwing with the first
 * missing resource name.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class DialogUploadBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Uses the same id names as dialog_result (iv_logo, ll_ui_container, tv_content) and as
     * dialog_update (pb_update_progress). bind searches only under its own root, so the same ids
     * in other layouts do not interfere.
     */
    @NonNull
    public final LinearLayout llUiContainer;

    @NonNull
    public final ProgressBar pbUpdateProgress;

    @NonNull
    public final AppCompatTextView tvContent;

    private DialogUploadBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llUiContainer, @NonNull ProgressBar pbUpdateProgress,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llUiContainer = llUiContainer;
        this.pbUpdateProgress = pbUpdateProgress;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards lets parent set layout params;
        // a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_ui_container;
            LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUiContainer == null) {
                break missingId;
            }

            // If the logo and container exist but this bar is missing, id stays
            // R.id.pb_update_progress and tv_content is not checked.
            id = R.id.pb_update_progress;
            ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbUpdateProgress == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast only here, so a root of another type fails only after all four
            // children are found.
            return new DialogUploadBinding((CardView) rootView, ivLogo, llUiContainer, pbUpdateProgress, tvContent);
        }
        // id still names the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
