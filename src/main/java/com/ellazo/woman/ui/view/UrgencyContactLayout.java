/*
 * Shows a relationship, a name and a phone number in three text views. The constructor inflates a
 * layout into this FrameLayout and caches those views, and setInfo fills them later.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.woman.R;

/**
 * 紧急联系人
 *
 */
public class UrgencyContactLayout extends FrameLayout {


    private AppCompatTextView mTvRelationship;
    private AppCompatTextView mTvName;
    private AppCompatTextView mTvPhone;


    public UrgencyContactLayout(@NonNull Context context) {
        this(context, null);
    }

    public UrgencyContactLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the three views are looked up once after inflation, so setInfo
     * only works after construction.
     */
    public UrgencyContactLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_urgency_contact, this);

        mTvRelationship = findViewById(R.id.tv_relationship);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
    }

    /**
     * Each argument goes straight into its view with no checks or formatting, and each call
     * replaces all three texts.
     */
    public void setInfo(String relationship, String name, String phone) {

        mTvRelationship.setText(relationship);
        mTvName.setText(name);
        mTvPhone.setText(phone);
    }
}
