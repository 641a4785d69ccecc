/*
 * Stand-in for the TitleBar library's click listener (com.hjq.bar), which no registry serves here.
 * The title bar hands it the left or right view that was clicked.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onRightClick(View view);
}
