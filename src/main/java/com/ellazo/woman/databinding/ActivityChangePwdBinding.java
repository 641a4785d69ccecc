/*
 * Binds the activity_change_pwd layout: bind finds three ClearEditText fields and one ShapeButton
 * under a LinearLayout root and hands them to the private constructor, and the inflate overloads
 * build the tree first and then call bind. All four views are required; the first missing one
 * stops binding with a NullPointerException naming its id.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.base.widget.ClearEditText;
import com.ellazo.woman.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityChangePwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText etNewConfirm;

    @NonNull
    public final ClearEditText etNewPwd;

    @NonNull
    public final ClearEditText etOldPwd;

    @NonNull
    public final ShapeButton sbtnLogin;

    /**
     * The three ClearEditText parameters share a type, so their order must match the call in bind
     * or the fields would point at the wrong inputs.
     */
    private ActivityChangePwdBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText etNewConfirm, @NonNull ClearEditText etNewPwd,
            @NonNull ClearEditText etOldPwd, @NonNull ShapeButton sbtnLogin) {
        this.rootView = rootView;
        this.etNewConfirm = etNewConfirm;
        this.etNewPwd = etNewPwd;
        this.etOldPwd = etOldPwd;
        this.sbtnLogin = sbtnLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is always false at inflation so parent only supplies layout params; a true
     * attachToParent with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        missingId: {
            // Checked first, so it is reported even when later views are also absent.
            id = R.id.et_new_confirm;
            ClearEditText etNewConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etNewConfirm == null) {
                break missingId;
            }

            id = R.id.et_new_pwd;
            ClearEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (etNewPwd == null) {
                break missingId;
            }

            id = R.id.et_old_pwd;
            ClearEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (etOldPwd == null) {
                break missingId;
            }

            // Example: if only sbtn_login is absent, the three text fields resolve, id is left as
            // R.id.sbtn_login, and the message ends with its resource name such as
            // "<package>:id/sbtn_login".
            id = R.id.sbtn_login;
            ShapeButton sbtnLogin = ViewBindings.findChildViewById(rootView, id);
            if (sbtnLogin == null) {
                break missingId;
            }

            return new ActivityChangePwdBinding((LinearLayout) rootView, etNewConfirm, etNewPwd,
                    etOldPwd, sbtnLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
