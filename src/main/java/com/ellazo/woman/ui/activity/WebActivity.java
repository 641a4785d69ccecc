/*
 * Shows a web page in a BrowserView; the start URL, an optional title and an image-fitting flag
 * arrive as intent extras. The view and chrome clients record the current URL in mPageUrl, drive
 * the progress bar, show the status layout's error view with a reload retry, and fill in the page
 * title when none was passed. Pages get a JavaScript bridge named android whose token call answers
 * only while mPageUrl shares scheme, host and port with the start URL. Back, from the title bar or
 * the key, walks the web history unless the start URL contains the feedback path, in which case
 * the screen closes at once.
 */
package com.ellazo.woman.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ellazo.woman.action.StatusAction;
import com.ellazo.woman.app.AppActivity;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.databinding.ActivityWebBinding;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.ui.view.BrowserView;
import com.ellazo.woman.ui.view.StatusLayout;
import com.ellazo.woman.utils.NetworkUtils;

import timber.log.Timber;

public class WebActivity extends AppActivity<ActivityWebBinding> implements StatusAction {

    /**
     * Intent extra keys shared by the start overloads and initData.
     */
    private static final String KEY_SUB_URL = "SUB_URL";
    private static final String KEY_TITLE = "TITLE";

    private static final String KEY_RESIZE = "RESIZE";

    private String mSubUrl;
    private String mTitle;

    /**
     * When true, images are stretched to the page width after each page finishes.
     */
    private boolean needResize = false;

    /**
     * Written by the page callbacks and read by the JavaScript bridge, which WebView calls on its
     * own background thread; volatile makes the latest value visible there.
     */
    private volatile String mPageUrl;

    /**
     * The overloads differ only in which extras they set; initData falls back to false when the
     * resize extra is missing.
     */
    public static void start(Context context, String subUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_SUB_URL, subUrl);
        context.startActivity(intent);
    }

    public static void start(Context context, String subUrl, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_SUB_URL, subUrl);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    public static void start(Context context, String subUrl, String title, boolean needResize) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_SUB_URL, subUrl);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_RESIZE, needResize);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityWebBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Both clients are inner classes, so their callbacks read and write this activity's
        // fields.
        getBinding().webView.setLifecycleOwner(this);
        getBinding().webView.setBrowserViewClient(new AppBrowserViewClient());
        getBinding().webView.setBrowserChromeClient(new AppBrowserChromeClient(getBinding().webView));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return getBinding().layoutStatus;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts whatever the base class returns.
        return !super.isStatusBarDarkFont();
    }

    @Override
    protected void initData() {
        mSubUrl = getString(KEY_SUB_URL);
        mTitle = getString(KEY_TITLE);
        needResize = getBoolean(KEY_RESIZE, false);

        // Without a start URL nothing loads and the title is left unset.
        if (TextUtils.isEmpty(mSubUrl)) {
            return;
        }

        getBinding().webView.loadUrl(mSubUrl);
        // Exposed to page scripts as window.android, offering token and finishActivity.
        getBinding().webView.addJavascriptInterface(new AndroidToJs(), "android");

        setTitle(mTitle);
        // The title bar may be absent, hence the null check; long titles end in an ellipsis.
        if (getTitleBar() != null) {
            getTitleBar().getTitleView().setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // On the feedback page the title-bar back closes the screen outright. Elsewhere it steps
        // back through the web history and closes only when there is none.
        if (!TextUtils.isEmpty(mSubUrl) && mSubUrl.contains(ApiUrl.APP_FEEDBACK)) {
            finish();
        } else {
            if (getBinding().webView.canGoBack()) {
                getBinding().webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) { }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Feedback pages leave every key to the default handling. Otherwise only back with history
        // is consumed by returning true; other keys, and back on the first page, fall through.
        if (!TextUtils.isEmpty(mSubUrl) && mSubUrl.contains(ApiUrl.APP_FEEDBACK)) {
            return super.onKeyDown(keyCode, event);
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void imgReset() {
        Timber.d("imgReset: %s ", "imgReset");
        // Runs a script in the current page that sets every img to full width with automatic
        // height, so images fit the view and keep their aspect ratio.
        getBinding().webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.width = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private void reload() {
        getBinding().webView.reload();
    }

    private boolean isSameOriginAsStart(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mSubUrl)) {
            return false;
        }
        Uri start = Uri.parse(mSubUrl);
        Uri page = Uri.parse(url);
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(page.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Timber.d("onReceivedError: %s ", errorCode);
            // Replaces the page with the status layout's error view, whose retry reloads the page.
            post(() -> showError(layout -> reload()));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("onPageStarted: %s ", url);
            // The URL is recorded at start as well as at finish, so the token check follows a
            // navigation as soon as it begins.
            mPageUrl = url;
            getBinding().pbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.d("onPageFinished: %s ", url);
            mPageUrl = url;
            showComplete();

            // Only pages opened with needResize get the image script, and it runs 500 ms after
            // this callback.
            if (needResize) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imgReset();
                    }
                }, 500);
            }

            getBinding().pbBrowserProgress.setVisibility(View.GONE);
            // A page can finish while the device is offline, so connectivity is checked again and
            // the error view replaces the completed state.
            if (!NetworkUtils.isConnected()) {
                showError(new StatusLayout.OnRetryListener() {
                    @Override
                    public void onRetry(StatusLayout layout) {
                        reload();
                    }
                });
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) { }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Timber.d("onReceivedTitle: %s ", title);
            // The page title fills the bar only when no title extra was passed; empty page titles
            // are ignored.
            if (TextUtils.isEmpty(title)) {
                return;
            }
            if (TextUtils.isEmpty(mTitle)) {
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // WebView reports progress from 0 to 100, and the value goes straight to the progress
            // bar.
            getBinding().pbBrowserProgress.setProgress(progress);
        }
    }

    /**
     * Only methods marked JavascriptInterface are callable from page scripts, and WebView invokes
     * them off the main thread.
     */
    public class AndroidToJs {

        @JavascriptInterface
        public String token() {
            // Hands out the session token only to pages on the start URL's origin; a page reached
            // by a link to another origin gets null.
            if (!isSameOriginAsStart(mPageUrl)) {
                return null;
            }
            return LongSession.get().getToken();
        }

        @JavascriptInterface
        public void finishActivity() {
            // Bridge calls arrive on a background thread, so finishing is moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

}
