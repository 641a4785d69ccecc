/*
 * Shows a container with a title that is set once, from XML. The constructor inflates a fixed
 * layout into this LinearLayoutCompat, reads the tag_title attribute and writes it into the
 * layout's title TextView; no setter changes it afterwards.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ellazo.woman.R;

/**
 * 标记容器
 *
 */
public class TagLayout extends LinearLayoutCompat {

    /**
     * Title read from XML; it stays null when the attribute is absent or reading it throws.
     */
    private String tagTitle;

    private TextView mTvTagTitle;


    public TagLayout(@NonNull Context context) {
        this(context, null);
    }

    public TagLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children here, so the findViewById on the
        // next line can find the title view.
        inflate(context, R.layout.view_tag_layout, this);
        mTvTagTitle = findViewById(R.id.tv_tag_title);

        try {
            // Any exception is only printed, leaving tagTitle null, which shows as empty text.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagLayout);
            if (typedArray != null) {
                tagTitle = typedArray.getString(R.styleable.TagLayout_tag_title);
                // Recycled right after the single read, because the styled array is not used
                // again.
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTvTagTitle.setText(tagTitle);
    }

}
