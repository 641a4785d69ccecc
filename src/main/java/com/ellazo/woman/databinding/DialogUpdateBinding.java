/*
 * Binds the dialog_update layout: a CardView root, exposed again as cardUpdate, holding seven
 * children including a ProgressBar and two close controls, an ImageView and a text view. inflate
 * creates the view and defers to bind. bind casts the root at once, then requires every child id
 * and throws with the first one missing. The constructor only stores references, so fields stay
 * fixed for the life of the binding.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The root itself, not a child, so rootView and cardUpdate hold the same reference.
     */
    @NonNull
    public final CardView cardUpdate;

    @NonNull
    public final ImageView ivUpdateClose;

    @NonNull
    public final AppCompatImageView ivUpdateLogo;

    @NonNull
    public final ProgressBar pbUpdateProgress;

    /**
     * A separate view from ivUpdateClose with its own id; bind succeeds only when both close
     * controls exist.
     */
    @NonNull
    public final AppCompatTextView tvUpdateClose;

    @NonNull
    public final AppCompatTextView tvUpdateContent;

    @NonNull
    public final AppCompatTextView tvUpdateName;

    @NonNull
    public final ShapeTextView tvUpdateUpdate;

    private DialogUpdateBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate,
            @NonNull ImageView ivUpdateClose, @NonNull AppCompatImageView ivUpdateLogo,
            @NonNull ProgressBar pbUpdateProgress, @NonNull AppCompatTextView tvUpdateClose,
            @NonNull AppCompatTextView tvUpdateContent, @NonNull AppCompatTextView tvUpdateName,
            @NonNull ShapeTextView tvUpdateUpdate) {
        this.rootView = rootView;
        this.cardUpdate = cardUpdate;
        this.ivUpdateClose = ivUpdateClose;
        this.ivUpdateLogo = ivUpdateLogo;
        this.pbUpdateProgress = pbUpdateProgress;
        this.tvUpdateClose = tvUpdateClose;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateName = tvUpdateName;
        this.tvUpdateUpdate = tvUpdateUpdate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the view joins parent only through the addView
        // below.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // The cast runs before the labeled block, so a non-CardView root fails with
        // ClassCastException before any missing child could be reported.
        CardView cardUpdate = (CardView) rootView;

        // id outlives the block so the failure branch knows which lookup returned null.
        int id;
        missingId: {
            // Order matters only for the error. If iv_update_close and iv_update_logo are present
            // but pb_update_progress is absent, id is R.id.pb_update_progress at the break and the
            // message names that view.
            id = R.id.iv_update_close;
            ImageView ivUpdateClose = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateClose == null) {
                break missingId;
            }

            id = R.id.iv_update_logo;
            AppCompatImageView ivUpdateLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateLogo == null) {
                break missingId;
            }

            id = R.id.pb_update_progress;
            ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbUpdateProgress == null) {
                break missingId;
            }

            id = R.id.tv_update_close;
            AppCompatTextView tvUpdateClose = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateClose == null) {
                break missingId;
            }

            id = R.id.tv_update_content;
            AppCompatTextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_update_name;
            AppCompatTextView tvUpdateName = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateName == null) {
                break missingId;
            }

            id = R.id.tv_update_update;
            ShapeTextView tvUpdateUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateUpdate == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object already cast to cardUpdate, so
            // this cast cannot fail once the first has passed.
            return new DialogUpdateBinding((CardView) rootView, cardUpdate, ivUpdateClose, ivUpdateLogo,
                    pbUpdateProgress, tvUpdateClose, tvUpdateContent, tvUpdateName, tvUpdateUpdate);
        }
        // Resource names are looked up only on failure, so a successful bind never touches
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
