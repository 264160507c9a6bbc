package com.weldavio.mephone.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open activity (ViewBindingActivity adds itself on create and removes itself on
 * destroy) so the app can close all of them at once.
 */
public class AppManager {

    private static AppManager instance;
    /**
     * This list is changed only from activity lifecycle calls, which run on the main thread.
     */
    private final List<Activity> activityList = new ArrayList<>();

    private AppManager() {
    }

    /**
     * Synchronized so that two threads asking at once cannot create two managers.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every open activity, then ends the process. The list is copied first because a
     * finished activity removes itself from it.
     */
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Finished activities remove themselves only in onDestroy, which runs later. Clearing here
        // empties the list at once.
        activityList.clear();
        // The process ends right away, so onDestroy of the activities just finished may never run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
