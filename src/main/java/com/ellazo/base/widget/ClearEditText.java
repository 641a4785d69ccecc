/*
 * Adds a clear icon to the inherited regex filtering, as the end compound drawable.
 * updateClearIcon decides whether the icon shows from focus and text. It runs at construction, on
 * focus change, and on each text change, with this view acting as its own TextWatcher.
 * onTouchEvent consumes touches over the icon's strip and clears the text on release.
 */
package com.ellazo.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties the text.
 */
public class ClearEditText extends RegexEditText implements TextWatcher {

    private final Drawable mClearDrawable;

    public ClearEditText(@NonNull Context context) {
        this(context, null);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // mutate gives this view its own copy of the shared system icon, so changes made here do
        // not reach other users of it.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel).mutate();
        // For example, 16px text gives a 19px square icon (16 × 1.2 = 19.2, truncated).
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Relative drawables: index 2 is the end slot, which is the right in LTR and the left in
        // RTL.
        boolean show = isFocused() && !TextUtils.isEmpty(getText());
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Returns when nothing would change, which avoids resetting drawables on every keystroke;
        // the start, top and bottom drawables are always passed back unchanged.
        if ((drawables[2] == mClearDrawable) == show) {
            return;
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawablesRelative()[2] == mClearDrawable) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The tap strip, measured from the end edge, is the end padding plus the icon width.
            // For example, with width 300, end padding 20 and a 19px icon in LTR, taps with x ≥
            // 261 hit the icon.
            int iconStart = getPaddingEnd() + mClearDrawable.getBounds().width();
            float x = event.getX();
            boolean onIcon = rtl ? x <= iconStart : x >= getWidth() - iconStart;
            if (onIcon) {
                // Down and move events over the icon are consumed too, so touches there never
                // reach the text; only the release clears it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Clearing fires onTextChanged, which then hides the icon.
                    setText("");
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
