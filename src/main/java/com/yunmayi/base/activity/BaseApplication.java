/*
 * Keeps every activity in one static list from creation to destruction, fed by lifecycle callbacks
 * the application registers on itself, so the static exitApp can finish them all from anywhere.
 */
package com.yunmayi.base.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities so that exitApp can finish them all.
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration the list stays empty and exitApp finishes nothing.
        registerActivityLifecycleCallbacks(this);
    }

    public static void exitApp() {
        // Loops over a copy, because finishing an activity can reach onActivityDestroyed, which
        // removes it from the list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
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
