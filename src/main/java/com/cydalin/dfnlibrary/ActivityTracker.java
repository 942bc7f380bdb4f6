/*
 * Lifecycle callback that records every created activity except the one whose simple class name
 * was set as main, and drops each activity when it is destroyed. The other callbacks do nothing.
 * setMainActivity must be called before the main activity is created, or that activity is tracked
 * like the rest. The list is public and is changed from within the lifecycle callbacks.
 */
package com.cydalin.dfnlibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities, all but the main one, so that they can be closed before the
 * screen capture is asked for.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final List<Activity> activities = new ArrayList<>();
    private final AppState appState;
    private String mainActivity;

    public ActivityTracker(AppState appState) {
        this.appState = appState;
    }

    public void setMainActivity(String simpleName) {
        mainActivity = simpleName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Matching is by simple name only, so classes with that simple name in any package are
        // skipped. With no main set, equals(null) is false and every activity is kept.
        if (!activity.getClass().getSimpleName().equals(mainActivity))
            activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing an activity that was never added, such as the main one, leaves the list
        // unchanged.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
