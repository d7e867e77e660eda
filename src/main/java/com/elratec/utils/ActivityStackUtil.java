/*
 * Tracks live activities through lifecycle callbacks, so code without a context can reach the
 * newest one. One shared instance appends on create and removes on destroy, and the other
 * callbacks do nothing. getTopActivity returns the last one added that is still alive, which need
 * not be the one in the foreground.
 */
package com.elratec.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the created, not yet destroyed activities in creation order. The app registers it for
 * every activity.
 */
public class ActivityStackUtil implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackUtil INSTANCE = new ActivityStackUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackUtil getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        // Null before any activity is created or after all are destroyed; with [main, splash] it
        // returns splash.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equality, so an activity dropped from the middle keeps the others in their
        // order.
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
