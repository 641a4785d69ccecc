/*
 * A reusable row that inflates a title, content text, right arrow and divider into itself and
 * fills them from XML attributes when it is constructed. Afterwards only the content text and
 * arrow visibility can change, through setText and setArrowShow. The fields mirror what is on
 * screen, so getContent returns the latest text.
 */
package com.ellazo.woman.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ellazo.woman.R;

public class ContentLayout extends FrameLayout {
    private String title;
    private String content;
    private boolean showArrow;
    private boolean showLine;

    private AppCompatTextView mTvTitle;
    private AppCompatTextView mTvContent;
    private AppCompatImageView mIvRightArrow;
    private TextView mTvLine;

    public ContentLayout(@NonNull Context context) {
        this(context, null);
    }

    public ContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout must contain these four ids, and the lookups run before the
        // attributes are applied because that step writes straight to these views.
        inflate(context, R.layout.view_info_layout, this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mIvRightArrow = findViewById(R.id.iv_right_arrow);
        mTvLine = findViewById(R.id.tv_line);

        // Missing attributes fall back to null text and false flags, which hide both the arrow and
        // the divider. The same defaults remain if reading the attributes throws, because the
        // exception is only printed.
        TypedArray ta;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.ContentLayout);
            if (ta != null) {
                title = ta.getString(R.styleable.ContentLayout_info_title);
                content = ta.getString(R.styleable.ContentLayout_info_content);
                showArrow = ta.getBoolean(R.styleable.ContentLayout_info_show_arrow, false);
                showLine = ta.getBoolean(R.styleable.ContentLayout_info_show_line, false);
                ta.recycle();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        mTvTitle.setText(title);
        mTvContent.setText(content);

        if (showArrow) {
            mIvRightArrow.setVisibility(VISIBLE);
        } else {
            mIvRightArrow.setVisibility(GONE);
        }

        if (showLine) {
            mTvLine.setVisibility(VISIBLE);
        } else {
            mTvLine.setVisibility(GONE);
        }

    }

    /**
     * Updates the field and the view together so that getContent reports what is shown.
     */
    public void setText(String content) {
        this.content = content;
        mTvContent.setText(content);
    }

    public String getContent() {
        return content;
    }


    /**
     * GONE rather than INVISIBLE, so a hidden arrow gives up its space in the row.
     */
    public void setArrowShow(boolean isShow) {
        showArrow = isShow;
        if (showArrow) {
            mIvRightArrow.setVisibility(VISIBLE);
        } else {
            mIvRightArrow.setVisibility(GONE);
        }
    }


}
