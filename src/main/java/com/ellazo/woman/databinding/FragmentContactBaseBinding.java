/*
 * Binds the fragment_contact_base layout, a NestedScrollView holding seven ContentLayout rows
 * whose handles are exposed as public final fields. The one-argument inflate delegates with no
 * parent, and the three-argument form inflates and optionally attaches; both end in bind. bind
 * resolves the ids in a fixed order and builds the binding only after all seven are found;
 * otherwise it throws, so no half-built instance escapes.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.ContentLayout;

public final class FragmentContactBaseBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ContentLayout infoAccount;

    @NonNull
    public final ContentLayout infoDocName;

    @NonNull
    public final ContentLayout infoHosp;

    @NonNull
    public final ContentLayout infoId;

    @NonNull
    public final ContentLayout infoName;

    @NonNull
    public final ContentLayout infoPhone;

    @NonNull
    public final ContentLayout infoWmAge;

    @NonNull
    public static FragmentContactBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached, so the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards keeps the return value as the layout
        // root, which bind needs to cast to NestedScrollView.
        View root = inflater.inflate(R.layout.fragment_contact_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactBaseBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.info_account;
            ContentLayout infoAccount = ViewBindings.findChildViewById(rootView, id);
            if (infoAccount == null) {
                break missingId;
            }

            // Lookups run in this order. If both info_doc_name and info_phone were absent, id
            // would still hold R.id.info_doc_name when the block is left, and only that name would
            // appear in the message.
            id = R.id.info_doc_name;
            ContentLayout infoDocName = ViewBindings.findChildViewById(rootView, id);
            if (infoDocName == null) {
                break missingId;
            }

            id = R.id.info_hosp;
            ContentLayout infoHosp = ViewBindings.findChildViewById(rootView, id);
            if (infoHosp == null) {
                break missingId;
            }

            id = R.id.info_id;
            ContentLayout infoId = ViewBindings.findChildViewById(rootView, id);
            if (infoId == null) {
                break missingId;
            }

            id = R.id.info_name;
            ContentLayout infoName = ViewBindings.findChildViewById(rootView, id);
            if (infoName == null) {
                break missingId;
            }

            id = R.id.info_phone;
            ContentLayout infoPhone = ViewBindings.findChildViewById(rootView, id);
            if (infoPhone == null) {
                break missingId;
            }

            id = R.id.info_wm_age;
            ContentLayout infoWmAge = ViewBindings.findChildViewById(rootView, id);
            if (infoWmAge == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; locals found before a failure are
            // simply discarded.
            return new FragmentContactBaseBinding((NestedScrollView) rootView, infoAccount,
                    infoDocName, infoHosp, infoId, infoName, infoPhone, infoWmAge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentContactBaseBinding(@NonNull NestedScrollView rootView,
            @NonNull ContentLayout infoAccount, @NonNull ContentLayout infoDocName,
            @NonNull ContentLayout infoHosp, @NonNull ContentLayout infoId,
            @NonNull ContentLayout infoName, @NonNull ContentLayout infoPhone,
            @NonNull ContentLayout infoWmAge) {
        this.rootView = rootView;
        this.infoAccount = infoAccount;
        this.infoDocName = infoDocName;
        this.infoHosp = infoHosp;
        this.infoId = infoId;
        this.infoName = infoName;
        this.infoPhone = infoPhone;
        this.infoWmAge = infoWmAge;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same NestedScrollView that bind was given.
        return rootView;
    }

}
