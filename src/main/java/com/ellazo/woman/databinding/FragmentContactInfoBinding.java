/*
 * Binds the fragment_contact_info layout, a NestedScrollView with twelve required children: a
 * DrawableText, six ContentLayout rows, a LinearLayoutCompat, a RecyclerView, a ShapeFrameLayout,
 * an AppCompatSpinner and a TextView. inflate produces the tree, and bind resolves each child by
 * id in the order shown. A layout edit that removes or renames any of them therefore surfaces as a
 * NullPointerException at bind time rather than later. The binding does not change after
 * construction: every field is final and set once in the private constructor.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.DrawableText;
import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.ContentLayout;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class FragmentContactInfoBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final DrawableText dtAdd;

    @NonNull
    public final ContentLayout infoChanci;

    @NonNull
    public final ContentLayout infoNum;

    @NonNull
    public final ContentLayout infoPState;

    @NonNull
    public final ContentLayout infoRegYunzhou;

    @NonNull
    public final ContentLayout infoYcq;

    @NonNull
    public final ContentLayout infoYunci;

    @NonNull
    public final LinearLayoutCompat llUrgencyContact;

    /**
     * Only the reference is held here. The binding sets no adapter or layout manager, so the list
     * shows nothing until its owner configures it.
     */
    @NonNull
    public final RecyclerView rvUrgencyContact;

    @NonNull
    public final ShapeFrameLayout sflPState;

    /**
     * The binding supplies no adapter or selection listener for this spinner; both are left to the
     * owner.
     */
    @NonNull
    public final AppCompatSpinner spPState;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false makes inflate return the NestedScrollView itself, which bind casts.
        // Attaching happens on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactInfoBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Twelve lookups follow. Each stores its id in id before checking, so the break always
            // carries the id of the view that failed.
            id = R.id.dt_add;
            DrawableText dtAdd = ViewBindings.findChildViewById(rootView, id);
            if (dtAdd == null) {
                break missingId;
            }

            id = R.id.info_chanci;
            ContentLayout infoChanci = ViewBindings.findChildViewById(rootView, id);
            if (infoChanci == null) {
                break missingId;
            }

            id = R.id.info_num;
            ContentLayout infoNum = ViewBindings.findChildViewById(rootView, id);
            if (infoNum == null) {
                break missingId;
            }

            id = R.id.info_p_state;
            ContentLayout infoPState = ViewBindings.findChildViewById(rootView, id);
            if (infoPState == null) {
                break missingId;
            }

            id = R.id.info_reg_yunzhou;
            ContentLayout infoRegYunzhou = ViewBindings.findChildViewById(rootView, id);
            if (infoRegYunzhou == null) {
                break missingId;
            }

            id = R.id.info_ycq;
            ContentLayout infoYcq = ViewBindings.findChildViewById(rootView, id);
            if (infoYcq == null) {
                break missingId;
            }

            id = R.id.info_yunci;
            ContentLayout infoYunci = ViewBindings.findChildViewById(rootView, id);
            if (infoYunci == null) {
                break missingId;
            }

            // If the layout lacked ll_urgency_contact, the seven views above would already be
            // found and then discarded. The error would name ll_urgency_contact even if
            // rv_urgency_contact were missing too.
            id = R.id.ll_urgency_contact;
            LinearLayoutCompat llUrgencyContact = ViewBindings.findChildViewById(rootView, id);
            if (llUrgencyContact == null) {
                break missingId;
            }

            id = R.id.rv_urgency_contact;
            RecyclerView rvUrgencyContact = ViewBindings.findChildViewById(rootView, id);
            if (rvUrgencyContact == null) {
                break missingId;
            }

            id = R.id.sfl_p_state;
            ShapeFrameLayout sflPState = ViewBindings.findChildViewById(rootView, id);
            if (sflPState == null) {
                break missingId;
            }

            id = R.id.sp_p_state;
            AppCompatSpinner spPState = ViewBindings.findChildViewById(rootView, id);
            if (spPState == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. Six of them share the
            // type ContentLayout, so swapping two of those would still compile but bind the wrong
            // rows.
            return new FragmentContactInfoBinding((NestedScrollView) rootView, dtAdd, infoChanci,
                    infoNum, infoPState, infoRegYunzhou, infoYcq, infoYunci, llUrgencyContact,
                    rvUrgencyContact, sflPState, spPState, tvLine);
        }
        // getResourceName turns the int id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentContactInfoBinding(@NonNull NestedScrollView rootView,
            @NonNull DrawableText dtAdd, @NonNull ContentLayout infoChanci,
            @NonNull ContentLayout infoNum, @NonNull ContentLayout infoPState,
            @NonNull ContentLayout infoRegYunzhou, @NonNull ContentLayout infoYcq,
            @NonNull ContentLayout infoYunci, @NonNull LinearLayoutCompat llUrgencyContact,
            @NonNull RecyclerView rvUrgencyContact, @NonNull ShapeFrameLayout sflPState,
            @NonNull AppCompatSpinner spPState, @NonNull TextView tvLine) {
        this.rootView = rootView;
        this.dtAdd = dtAdd;
        this.infoChanci = infoChanci;
        this.infoNum = infoNum;
        this.infoPState = infoPState;
        this.infoRegYunzhou = infoRegYunzhou;
        this.infoYcq = infoYcq;
        this.infoYunci = infoYunci;
        this.llUrgencyContact = llUrgencyContact;
        this.rvUrgencyContact = rvUrgencyContact;
        this.sflPState = sflPState;
        this.spPState = spPState;
        this.tvLine = tvLine;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

}
