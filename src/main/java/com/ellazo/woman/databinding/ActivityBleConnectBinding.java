/*
 * Binds the activity_ble_connect layout to typed references: the inflate overloads build the view
 * tree from the layout, and bind resolves twenty-two required child views under a ConstraintLayout
 * root, then passes them to the private constructor, which stores them in public final fields.
 * Lookups run one at a time in a fixed order, and the first id that does not resolve ends binding
 * with a NullPointerException naming that resource, so no partially filled binding is ever
 * returned. Callers reach the root through getRoot and the children through the fields.
 */
package com.ellazo.woman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.woman.R;

public final class ActivityBleConnectBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; its type is fixed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, set once by the constructor from a successful bind and never
     * reassigned, so readers need no null check.
     */
    @NonNull
    public final ListView bleSearhList;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgBle;

    @NonNull
    public final LinearLayout imgBtnBle;

    @NonNull
    public final LinearLayout imgBtnIndex;

    @NonNull
    public final LinearLayout imgBtnRecord;

    @NonNull
    public final LinearLayout imgBtnUser;

    @NonNull
    public final ImageView imgIndex;

    @NonNull
    public final ImageView imgRecord;

    @NonNull
    public final ImageView imgUser;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtUseBle;

    /**
     * Many parameters share a type, so swapping two ImageView or TextView arguments still compiles
     * but binds the wrong views; the order here must match the call at the end of bind.
     */
    private ActivityBleConnectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListView bleSearhList, @NonNull ImageView imageView2, @NonNull ImageView img,
            @NonNull ImageView img1, @NonNull ImageView imgBle, @NonNull LinearLayout imgBtnBle,
            @NonNull LinearLayout imgBtnIndex, @NonNull LinearLayout imgBtnRecord,
            @NonNull LinearLayout imgBtnUser, @NonNull ImageView imgIndex,
            @NonNull ImageView imgRecord, @NonNull ImageView imgUser, @NonNull LinearLayout ll,
            @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView22,
            @NonNull TextView textView23, @NonNull TextView textView24,
            @NonNull TextView textView25, @NonNull TextView tv2, @NonNull TextView txtMsg,
            @NonNull TextView txtUseBle) {
        this.rootView = rootView;
        this.bleSearhList = bleSearhList;
        this.imageView2 = imageView2;
        this.img = img;
        this.img1 = img1;
        this.imgBle = imgBle;
        this.imgBtnBle = imgBtnBle;
        this.imgBtnIndex = imgBtnIndex;
        this.imgBtnRecord = imgBtnRecord;
        this.imgBtnUser = imgBtnUser;
        this.imgIndex = imgIndex;
        this.imgRecord = imgRecord;
        this.imgUser = imgUser;
        this.ll = ll;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.tv2 = tv2;
        this.txtMsg = txtMsg;
        this.txtUseBle = txtUseBle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build the root's layout params from,
     * and the result is not attached anywhere.
     */
    @NonNull
    public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only used to generate layout params during inflation because attach is forced
     * false; attachToParent then adds the root by addView, which throws NullPointerException if
     * parent is null.
     */
    @NonNull
    public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ble_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBleConnectBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still set.
        int id;
        // The label shares its name with the String local declared after the block; Java keeps
        // labels and variables in separate namespaces, so both are legal.
        missingId: {
            // bleSearhList is checked first, so when several views are missing the earliest in
            // this order is the one reported and the rest are never searched.
            id = R.id.bleSearhList;
            // findChildViewById is generic, so each local's declared type performs the cast; a
            // view of another class under this id throws ClassCastException rather than falling
            // through to the missing-id path.
            ListView bleSearhList = ViewBindings.findChildViewById(rootView, id);
            if (bleSearhList == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.imgBle;
            ImageView imgBle = ViewBindings.findChildViewById(rootView, id);
            if (imgBle == null) {
                break missingId;
            }

            // imgBtnBle and the three lookups after it are typed LinearLayout, not ImageView, so
            // the layout must hold LinearLayouts under these ids.
            id = R.id.imgBtnBle;
            LinearLayout imgBtnBle = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnBle == null) {
                break missingId;
            }

            id = R.id.imgBtnIndex;
            LinearLayout imgBtnIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnIndex == null) {
                break missingId;
            }

            id = R.id.imgBtnRecord;
            LinearLayout imgBtnRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnRecord == null) {
                break missingId;
            }

            // Example: if imgBtnUser is absent but every earlier view exists, the break leaves id
            // as R.id.imgBtnUser and the exception reads "Missing required view with ID:
            // <package>:id/imgBtnUser".
            id = R.id.imgBtnUser;
            LinearLayout imgBtnUser = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnUser == null) {
                break missingId;
            }

            id = R.id.imgIndex;
            ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
            if (imgIndex == null) {
                break missingId;
            }

            id = R.id.imgRecord;
            ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgRecord == null) {
                break missingId;
            }

            id = R.id.imgUser;
            ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // Last lookup; only after it succeeds is the root cast and the binding built.
            id = R.id.txtUseBle;
            TextView txtUseBle = ViewBindings.findChildViewById(rootView, id);
            if (txtUseBle == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all lookups, so a root of the wrong class is
            // detected only once every child has been found, by ClassCastException.
            return new ActivityBleConnectBinding((ConstraintLayout) rootView, bleSearhList,
                    imageView2, img, img1, imgBle, imgBtnBle, imgBtnIndex, imgBtnRecord, imgBtnUser,
                    imgIndex, imgRecord, imgUser, ll, textView10, textView11, textView22, textView23,
                    textView24, textView25, tv2, txtMsg, txtUseBle);
        }
        // id holds the resource that failed to resolve; getResourceName turns it into a
        // "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
