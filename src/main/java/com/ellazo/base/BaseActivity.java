/*
 * Gives every screen a fixed start-up order in onCreate (initLayout, then initView, then
 * initData), followed by shared helpers that later code uses on the set-up screen. A start for a
 * result stores its callback in a sparse array under a random free request code. onActivityResult
 * looks that code up, removes it and calls the callback, and hands any code it does not hold to
 * the framework. Extras are read from whatever intent getIntent returns, and onNewIntent replaces
 * it, so the getters see the newest intent. Posting goes through one main-looper Handler shared by
 * all instances.
 */
package com.ellazo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.Random;

/**
 * Base screen: runs initView then initData once the content is set, routes clicks, reads intent
 * extras, and starts activities for a result delivered to a callback instead of onActivityResult.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Receives the result of {@link #startActivityForResult(Intent, Bundle, OnActivityCallback)}. */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name rather than
     * BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Static and bound to the main looper, so post and postDelayed run their runnables on the UI
     * thread, whichever thread calls them.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Maps each request code to its waiting callback. It is created on first use, so it stays null
     * in screens that never start an activity for a result.
     */
    private SparseArray<OnActivityCallback> mActivityCallbacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout comes first so that findViewById in initView sees the content view; initData
        // comes last, when the views are ready.
        initLayout();
        initView();
        initData();
    }

    /** Sets the content view; subclasses decide where it comes from. */
    protected abstract void initLayout();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later reads of the extras see the intent that brought the screen back.
        setIntent(intent);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(@IdRes int... ids) {
        // Ids missing from the content view are skipped without error.
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(View... views) {
        // Unlike the id form, a null entry here throws NullPointerException.
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {
        if (mActivityCallbacks == null) {
            mActivityCallbacks = new SparseArray<>(1);
        }
        // A request code of our own, in the 16 bits Android allows, not yet waiting for a result.
        int requestCode;
        // Math.pow(2, 16) is 65536.0, so nextInt yields 0 to 65535. If the drawn code, say 42, is
        // still waiting, another is drawn until a free one comes up, so two pending starts never
        // share a code.
        do {
            requestCode = new Random().nextInt((int) Math.pow(2, 16));
        } while (mActivityCallbacks.get(requestCode) != null);
        mActivityCallbacks.put(requestCode, callback);
        // Calls the framework's three-argument overload, not this method, so there is no
        // recursion.
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A null map means nothing was ever started through the callback form.
        OnActivityCallback callback = mActivityCallbacks == null ? null : mActivityCallbacks.get(requestCode);
        if (callback != null) {
            // Removed before the call, so the callback may start a new request that happens to
            // draw the same code.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        // Codes from the plain framework startActivityForResult, or from fragments, go on to the
        // framework.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    private Bundle getBundle() {
        // These are the extras of the current intent; the result is null when the intent carries
        // none, and each getter below turns that into its default.
        return getIntent().getExtras();
    }

    public String getString(String key) {
        Bundle bundle = getBundle();
        // Returns null both for a missing key and for missing extras.
        return bundle == null ? null : bundle.getString(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(key, defaultValue);
    }

    /**
     * P is inferred at the call site; a stored value of another type fails with ClassCastException
     * where the caller assigns it.
     */
    public <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getParcelable(key);
    }

    public Serializable getSerializable(String key) {
        Bundle bundle = getBundle();
        return bundle == null ? null : bundle.getSerializable(key);
    }

    public void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        // Passes on Handler's result, which is false when the runnable could not be queued.
        return HANDLER.postDelayed(runnable, delayMillis);
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view does nothing. The view's window token tells the system which window's
        // keyboard to hide.
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
