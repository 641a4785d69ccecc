/*
 * Binds the dialog_pay_result layout, whose root CardView is exposed twice: as the root and as
 * cardUpdate. inflate creates the view and defers to bind. bind requires iv_close, tv_confirm,
 * tv_pay_result and tv_pay_result2 to exist under the root, and otherwise throws with the name of
 * the first one missing.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogPayResultBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, because bind sets both from the one root view, so changes made
     * through either reference affect the same card.
     */
    @NonNull
    public final CardView cardUpdate;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeTextView tvConfirm;

    @NonNull
    public final TextView tvPayResult;

    @NonNull
    public final TextView tvPayResult2;

    private DialogPayResultBinding(@NonNull CardView rootView, @NonNull CardView cardUpdate, @NonNull ImageView ivClose,
            @NonNull ShapeTextView tvConfirm, @NonNull TextView tvPayResult, @NonNull TextView tvPayResult2) {
        this.rootView = rootView;
        this.cardUpdate = cardUpdate;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvPayResult = tvPayResult;
        this.tvPayResult2 = tvPayResult2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching the view while parent still shapes its layout
        // params; the addView below does any attaching.
        View root = inflater.inflate(R.layout.dialog_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayResultBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root of the wrong type throws ClassCastException
        // before a missing child could be reported.
        CardView cardUpdate = (CardView) rootView;

        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Only reached once the close icon and confirm button are found; if this view is
            // absent, the error names tv_pay_result and tv_pay_result2 is never checked.
            id = R.id.tv_pay_result;
            TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
            if (tvPayResult == null) {
                break missingId;
            }

            id = R.id.tv_pay_result2;
            TextView tvPayResult2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPayResult2 == null) {
                break missingId;
            }

            return new DialogPayResultBinding((CardView) rootView, cardUpdate, ivClose, tvConfirm, tvPayResult,
                    tvPayResult2);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
