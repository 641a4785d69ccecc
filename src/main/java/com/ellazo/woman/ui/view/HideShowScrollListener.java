/*
 * Turns RecyclerView scroll deltas into hide and show callbacks for a floating view, so small
 * scrolls don't toggle it. It keeps the current state and a running distance that grows only in
 * the direction that would change that state, and resets the distance after each toggle.
 */
package com.ellazo.woman.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HideShowScrollListener extends RecyclerView.OnScrollListener {
    private int distance = 0;
    private static final int THRESHOLD = 10;
    private boolean visible = true;
    private StateScrollListener mStateScrollListener;

    public HideShowScrollListener(StateScrollListener mStateScrollListener) {
        this.mStateScrollListener = mStateScrollListener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The check runs before this call's dy is added, so it acts on the earlier total. With dy
        // 6 twice, distance reaches 12 and hide fires on the third call. Showing needs a total
        // below -20.
        if (distance > THRESHOLD && visible) {
            visible = false;
            if (mStateScrollListener != null) {
                mStateScrollListener.onFloatViewHide();
            }
            distance = 0;
        } else if (distance < -20 && !visible) {
            visible = true;
            if (mStateScrollListener != null) {
                mStateScrollListener.onFloatViewShow();
            }
            distance = 0;
        }

        if (visible && dy > 0 || (!visible && dy < 0)) {
            distance += dy;
        }
    }

    public interface StateScrollListener {
        void onFloatViewShow();

        void onFloatViewHide();
    }


}
