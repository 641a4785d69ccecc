/*
 * A single instance tracks the app's open activities through lifecycle callbacks. An activity
 * joins the list when created and leaves it when destroyed. The resumed activity is remembered on
 * resume and forgotten only when it is destroyed. init must be called before activities are
 * created, or they are never recorded.
 */
package com.ellazo.woman.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first, kept through the lifecycle callbacks that MyApp
 * registers with init.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly; with the private constructor this is the only instance.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Kept in creation order, so the last element is the newest open activity.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Not cleared on pause, so a paused activity is still returned as top until another resumes or
     * it is destroyed.
     */
    private Activity mResumedActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity in front: the last resumed one while it is open, else the newest open one;
     * null when none is open.
     */
    public Activity getTopActivity() {
        if (mResumedActivity != null) {
            return mResumedActivity;
        }
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishAllActivities() {
        // Loops over a copy, so a callback that changes mActivities while the loop runs cannot
        // break the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Cleared at once, although the activities are destroyed later; their later
        // onActivityDestroyed calls find nothing to remove.
        mActivities.clear();
        mResumedActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mResumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        // Cleared only when the destroyed activity is the one remembered, so a resumed activity
        // outlives the destruction of others.
        if (mResumedActivity == activity) {
            mResumedActivity = null;
        }
    }
}
