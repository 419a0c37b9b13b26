package com.ixbeto.ynfl.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/** 应用程序Activity管理类: the stack of open activities, for finishing and exiting */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private static final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** the activity on top, or null */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** finishes the activity on top */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** finishes the activities above the topmost one of this class */
    public void backToActivity(Class<?> cls) {
        while (!activityStack.isEmpty() && !activityStack.lastElement().getClass().equals(cls)) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    /** 退出应用程序 */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
