/*
 * Wraps the dialog_result layout under a CardView root and exposes seven child views, among them
 * SmartTextView and ShapeTextView types. Inflation always goes through bind. bind checks the
 * children in field order and either returns a binding with every field set or throws naming the
 * first absent id, so a caller never receives a binding with a null field.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.SmartTextView;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogResultBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final LinearLayout llUiContainer;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * The result of findChildViewById is assigned without a type check. If the layout has a view
     * with this id but of another class, bind fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final SmartTextView tvUiCancel;

    @NonNull
    public final ShapeTextView tvUiConfirm;

    @NonNull
    public final SmartTextView tvUiTitle;

    private DialogResultBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout llUiContainer, @NonNull AppCompatTextView tvContent,
            @NonNull AppCompatTextView tvTip, @NonNull SmartTextView tvUiCancel,
            @NonNull ShapeTextView tvUiConfirm, @NonNull SmartTextView tvUiTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llUiContainer = llUiContainer;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
        this.tvUiCancel = tvUiCancel;
        this.tvUiConfirm = tvUiConfirm;
        this.tvUiTitle = tvUiTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the caller must itself add
     * getRoot() to a window or container.
     */
    @NonNull
    public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_result, parent, false);
        // attachToParent true with a null parent reaches parent.addView and throws
        // NullPointerException, so callers that attach must pass the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResultBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the failure branch after the block can name
        // it.
        int id;
        missingId: {
            // Seven lookups run in field order. If iv_logo and ll_ui_container are present but
            // tv_content is missing, id ends as R.id.tv_content and the remaining four lookups are
            // skipped.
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

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_ui_cancel;
            SmartTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvUiCancel == null) {
                break missingId;
            }

            id = R.id.tv_ui_confirm;
            ShapeTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvUiConfirm == null) {
                break missingId;
            }

            id = R.id.tv_ui_title;
            SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUiTitle == null) {
                break missingId;
            }

            // The CardView cast is the last check; a root of another type passes every lookup and
            // only fails here.
            return new DialogResultBinding((CardView) rootView, ivLogo, llUiContainer, tvContent, tvTip, tvUiCancel,
                    tvUiConfirm, tvUiTitle);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
