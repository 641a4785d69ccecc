/*
 * Builds a horizontal settings row in code, with a left label that takes all free width and an
 * arrow glyph at the right edge. It adds default padding and reads the label text from the
 * layout's android:text.
 */
package com.ellazo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Settings row: a text on the left and an arrow on the right. The layout gives the left text
 * with android:text.
 */
public class SettingBar extends LinearLayout {

    private final TextView mLeftView;

    public SettingBar(@NonNull Context context) {
        this(context, null);
    }

    public SettingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to pixels for this screen, e.g. 30 px at a density of 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        // The default applies only when the layout set no padding at all; if any one side is set
        // in the layout, all four are kept as given.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(padding, padding, padding, padding);
        }

        mLeftView = new TextView(context);
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 lets the label fill what the arrow leaves, which pushes the arrow
        // to the right edge.
        addView(mLeftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView arrowView = new TextView(context);
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        arrowView.setTextColor(Color.parseColor("#999999"));
        arrowView.setText("›");
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // With no android:text attribute the text read here is null and the label stays empty;
        // recycle releases the array after the single read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setLeftText(array.getText(0));
        array.recycle();
    }

    public void setLeftText(CharSequence text) {
        mLeftView.setText(text);
    }
}
