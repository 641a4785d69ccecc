package com.ellazo.woman.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;

/**
 * A page with its own title bar: with the immersive status bar enabled, the bar sits below the
 * status bar and the status bar text follows isStatusBarDarkFont, each time the page shows.
 */
public abstract class TitleBarFragment<A extends AppActivity, VB extends ViewBinding> extends AppFragment<A, VB> {

    private TitleBar mTitleBar;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mTitleBar = AppActivity.findTitleBar(view);
        if (mTitleBar != null && isStatusBarEnabled()) {
            ImmersionBar.setTitleBar(this, mTitleBar);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont()).init();
        }
    }

    @Nullable
    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }
}
