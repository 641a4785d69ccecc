/*
 * Binds the fragment_ble layout. inflate creates the tree under a LinearLayout root, and bind
 * looks up a status layout, a title bar and two ViewStubs and keeps them in final fields. bind
 * either returns a binding with every field non-null or throws NullPointerException naming the
 * first id it could not find, so callers never see a partly filled binding.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;
import com.ellazo.woman.ui.view.StatusLayout;
import com.hjq.bar.TitleBar;

public final class FragmentBleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Binding must happen before either stub is inflated, because an inflated ViewStub removes
     * itself from its parent. This field keeps referring to the stub, not to the view that
     * replaced it.
     */
    @NonNull
    public final ViewStub stubBle;

    @NonNull
    public final ViewStub stubBleForbidden;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public static FragmentBleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the layout root rather than parent. Attaching is done
        // just below, so the same root reaches bind either way.
        View root = inflater.inflate(R.layout.fragment_ble, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBleBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.stub_ble;
            ViewStub stubBle = ViewBindings.findChildViewById(rootView, id);
            if (stubBle == null) {
                break missingId;
            }

            id = R.id.stub_ble_forbidden;
            ViewStub stubBleForbidden = ViewBindings.findChildViewById(rootView, id);
            if (stubBleForbidden == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires fragment_ble's top view to be a LinearLayout; otherwise this
            // throws ClassCastException.
            return new FragmentBleBinding((LinearLayout) rootView, statusLayout, stubBle,
                    stubBleForbidden, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentBleBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout statusLayout,
            @NonNull ViewStub stubBle, @NonNull ViewStub stubBleForbidden,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.stubBle = stubBle;
        this.stubBleForbidden = stubBleForbidden;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
