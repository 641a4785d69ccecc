/*
 * Keeps one ViewBinding per fragment instance: onCreateView creates it once and returns the same
 * root on every later call. A flag makes onViewCreated run initView and initData only on the first
 * call. The host activity is cast to A on attach and cleared on detach. Posts go through one
 * static main-looper handler, which removeCallbacks can cancel.
 */
package com.ellazo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding fragment: inflates VB, keeps the host activity, and runs initView then initData as
 * soon as the view first exists. The binding is kept after onDestroyView, as onDestroy users read
 * it, and a pager that rebuilds the fragment's view gets the same root back, already set up.
 */
public abstract class BaseFragment<A extends BaseActivity, VB extends ViewBinding> extends Fragment
        implements View.OnClickListener {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private A mActivity;
    private VB mBinding;
    private boolean mInitialized;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast erases to BaseActivity, so a host that is not a BaseActivity fails here with
        // ClassCastException; a host of the wrong BaseActivity subclass fails only later, where it
        // is used as an A.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; later calls return the saved root and ignore the new
        // container.
        if (mBinding == null) {
            mBinding = onCreateViewBinding(inflater, container);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag limits initialisation to once per fragment instance, even when the same view is
        // handed back again.
        if (!mInitialized) {
            mInitialized = true;
            initView();
            initData();
        }
    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    protected VB getBinding() {
        return mBinding;
    }

    /** The host activity, or null while the fragment is not attached. */
    public A getAttachActivity() {
        return mActivity;
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(@IdRes int... ids) {
        // getView is null until onCreateView has returned, so this does nothing before initView.
        View root = getView();
        if (root == null) {
            return;
        }
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        // getContext is null while the fragment is detached, so this needs an attached fragment.
        startActivity(new Intent(getContext(), clazz));
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        // Removes the runnable from the shared handler, wherever it was posted through that
        // handler.
        HANDLER.removeCallbacks(runnable);
    }
}
