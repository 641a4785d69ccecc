/*
 * Binds the activity_complete_info layout to nine typed child views under a LinearLayout root: two
 * ImageViews, a ShapeButton, two ShapeFrameLayouts, two ShapeLinearLayouts and two TextViews.
 * inflate builds the tree and then calls bind, which looks each view up in a fixed order and only
 * then constructs the binding; the first id that fails ends binding with a NullPointerException
 * naming it, so a returned binding always has every field set.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityCompleteInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMSelect;

    @NonNull
    public final ImageView ivWSelect;

    @NonNull
    public final ShapeButton sbtnSubmit;

    @NonNull
    public final ShapeFrameLayout sflMen;

    @NonNull
    public final ShapeFrameLayout sflWomen;

    @NonNull
    public final ShapeLinearLayout sllBirth;

    @NonNull
    public final ShapeLinearLayout sllPreBirth;

    @NonNull
    public final TextView tvFather;

    @NonNull
    public final TextView tvMother;

    /**
     * Pairs of parameters share a type (ivMSelect and ivWSelect, sflMen and sflWomen, sllBirth and
     * sllPreBirth, tvFather and tvMother), so swapping the members of a pair in the call from bind
     * still compiles but binds the wrong view.
     */
    private ActivityCompleteInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMSelect, @NonNull ImageView ivWSelect,
            @NonNull ShapeButton sbtnSubmit, @NonNull ShapeFrameLayout sflMen,
            @NonNull ShapeFrameLayout sflWomen, @NonNull ShapeLinearLayout sllBirth,
            @NonNull ShapeLinearLayout sllPreBirth, @NonNull TextView tvFather,
            @NonNull TextView tvMother) {
        this.rootView = rootView;
        this.ivMSelect = ivMSelect;
        this.ivWSelect = ivWSelect;
        this.sbtnSubmit = sbtnSubmit;
        this.sflMen = sflMen;
        this.sflWomen = sflWomen;
        this.sllBirth = sllBirth;
        this.sllPreBirth = sllPreBirth;
        this.tvFather = tvFather;
        this.tvMother = tvMother;
    }

    /**
     * Returns the same LinearLayout that bind received, narrowed from the ViewBinding return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; parent only shapes layout params, and attaching is done by
     * addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        missingId: {
            // The first lookup; the view found under each id must match its local's declared class
            // or the assignment throws ClassCastException.
            id = R.id.iv_m_select;
            ImageView ivMSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivMSelect == null) {
                break missingId;
            }

            id = R.id.iv_w_select;
            ImageView ivWSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivWSelect == null) {
                break missingId;
            }

            id = R.id.sbtn_submit;
            ShapeButton sbtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (sbtnSubmit == null) {
                break missingId;
            }

            id = R.id.sfl_men;
            ShapeFrameLayout sflMen = ViewBindings.findChildViewById(rootView, id);
            if (sflMen == null) {
                break missingId;
            }

            id = R.id.sfl_women;
            ShapeFrameLayout sflWomen = ViewBindings.findChildViewById(rootView, id);
            if (sflWomen == null) {
                break missingId;
            }

            id = R.id.sll_birth;
            ShapeLinearLayout sllBirth = ViewBindings.findChildViewById(rootView, id);
            if (sllBirth == null) {
                break missingId;
            }

            // Example: with every earlier view present but sll_pre_birth absent, the break leaves
            // id as R.id.sll_pre_birth and tv_father and tv_mother are never searched.
            id = R.id.sll_pre_birth;
            ShapeLinearLayout sllPreBirth = ViewBindings.findChildViewById(rootView, id);
            if (sllPreBirth == null) {
                break missingId;
            }

            id = R.id.tv_father;
            TextView tvFather = ViewBindings.findChildViewById(rootView, id);
            if (tvFather == null) {
                break missingId;
            }

            id = R.id.tv_mother;
            TextView tvMother = ViewBindings.findChildViewById(rootView, id);
            if (tvMother == null) {
                break missingId;
            }

            // The LinearLayout cast happens only here, so a root of another class fails with
            // ClassCastException after all nine lookups succeed.
            return new ActivityCompleteInfoBinding((LinearLayout) rootView, ivMSelect, ivWSelect,
                    sbtnSubmit, sflMen, sflWomen, sllBirth, sllPreBirth, tvFather, tvMother);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
