/*
 * Gives direct references to the views of the dialog_note layout so callers skip repeated view
 * lookups. Either inflate overload creates the layout and hands its root to bind, which finds each
 * of the six required children by id and builds the binding only when all are present. bind can
 * also be called on its own for a view inflated elsewhere. The root must be a RelativeLayout, and
 * every field is fixed once the constructor runs.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class DialogNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout choiceDlgBottomLl;

    @NonNull
    public final TextView choiceDlgContentTv;

    @NonNull
    public final Button choiceDlgNegaBtn;

    @NonNull
    public final Button choiceDlgPosiBtn;

    @NonNull
    public final TextView choiceDlgTitleTv;

    @NonNull
    public final LinearLayout linearLayout;

    private DialogNoteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout choiceDlgBottomLl,
            @NonNull TextView choiceDlgContentTv, @NonNull Button choiceDlgNegaBtn,
            @NonNull Button choiceDlgPosiBtn, @NonNull TextView choiceDlgTitleTv,
            @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.choiceDlgBottomLl = choiceDlgBottomLl;
        this.choiceDlgContentTv = choiceDlgContentTv;
        this.choiceDlgNegaBtn = choiceDlgNegaBtn;
        this.choiceDlgPosiBtn = choiceDlgPosiBtn;
        this.choiceDlgTitleTv = choiceDlgTitleTv;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached for the caller to place.
     */
    @NonNull
    public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater while still giving it parent lets parent supply layout
        // params without attaching. Attaching happens only below when attachToParent is true, and
        // that path needs a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoteBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the id
        // of the lookup that failed.
        int id;
        // Lookups run in a fixed order and the first null breaks out. For example, if
        // choice_dlg_content_tv is absent, the bottom bar is found, id becomes
        // R.id.choice_dlg_content_tv, and the two buttons and title are never searched.
        missingId: {
            id = R.id.choice_dlg_bottom_ll;
            // findChildViewById searches the children of rootView and not rootView itself, so an
            // id set on the root would not match here.
            LinearLayout choiceDlgBottomLl = ViewBindings.findChildViewById(rootView, id);
            if (choiceDlgBottomLl == null) {
                break missingId;
            }

            id = R.id.choice_dlg_content_tv;
            TextView choiceDlgContentTv = ViewBindings.findChildViewById(rootView, id);
            if (choiceDlgContentTv == null) {
                break missingId;
            }

            id = R.id.choice_dlg_nega_btn;
            Button choiceDlgNegaBtn = ViewBindings.findChildViewById(rootView, id);
            if (choiceDlgNegaBtn == null) {
                break missingId;
            }

            id = R.id.choice_dlg_posi_btn;
            Button choiceDlgPosiBtn = ViewBindings.findChildViewById(rootView, id);
            if (choiceDlgPosiBtn == null) {
                break missingId;
            }

            id = R.id.choice_dlg_title_tv;
            TextView choiceDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (choiceDlgTitleTv == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, so a root that is not a RelativeLayout
            // fails with ClassCastException after all six children are found.
            return new DialogNoteBinding((RelativeLayout) rootView, choiceDlgBottomLl, choiceDlgContentTv,
                    choiceDlgNegaBtn, choiceDlgPosiBtn, choiceDlgTitleTv, linearLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the missing view. Reusing the label's name for this variable is legal because Java
        // keeps labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
