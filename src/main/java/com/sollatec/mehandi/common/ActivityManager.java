/*
 * One shared instance holds the last created activity through a weak reference, replaced on each
 * onCreate, so holding it never stops a closed screen from being garbage collected.
 */
package com.sollatec.mehandi.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the screen created last; BaseActivity reports each one.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private WeakReference<Activity> currentActivity;

    public static ActivityManager getInstance() {
        return instance;
    }

    public void onCreate(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
