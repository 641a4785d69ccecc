/*
 * Shows a page built from the article layout binding, with dark status-bar icons and a fixed title
 * taken from string resources.
 */
package com.ellazo.woman.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.ellazo.woman.R;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.databinding.ActivityArticleBinding;

public class ArticleActivity extends AppActivity<ActivityArticleBinding> {

    @Override
    protected ActivityArticleBinding onCreateViewBinding(final LayoutInflater inflater) {
        return ActivityArticleBinding.inflate(inflater);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }


    @Override
    protected void initView() {
        // A long title is cut at its end with an ellipsis; the null check skips this when the page
        // has no title bar.
        setTitle(getString(R.string.home_item_test_title));
        if(getTitleBar() != null) {
            getTitleBar().getTitleView().setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
