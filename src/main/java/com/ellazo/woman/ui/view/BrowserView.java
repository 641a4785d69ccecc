/*
 * Sets up a WebView with JavaScript, DOM storage, a wide viewport and overview mode, then ties it
 * to a lifecycle. Once an owner is set, resume and pause events resume or pause the page and the
 * WebView timers, and destroy tears the view down and stops observing. The client setters pass the
 * app's own client subclasses straight through to the WebView.
 */
package com.ellazo.woman.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A WebView set up for the app's pages (JavaScript and storage on) that follows a lifecycle:
 * paused with its screen, destroyed with it.
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // A LifecycleRegistry replays the events up to its current state to a new observer, so
        // adding this while the owner is resumed resumes the view at once.
        owner.getLifecycle().addObserver(this);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume();
                // WebView timers are process-wide, so this resumes the timers of every WebView in
                // the app.
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // Unregistered first so no later event reaches the view after it is destroyed.
                // destroy() comes last because the view must not be used after it.
                source.getLifecycle().removeObserver(this);
                stopLoading();
                removeAllViews();
                destroy();
                break;
            default:
                break;
        }
    }

    public static class BrowserViewClient extends WebViewClient {
    }

    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * The argument is not used.
         */
        public BrowserChromeClient(BrowserView browserView) {
        }
    }
}
