/*
 * Keeps one process-wide stack of activities. Screens are pushed with addActivity and the newest
 * is read from the top. finishActivity or finishAllActivity removes entries and calls finish on
 * any activity that is not already finishing.
 */
package com.example.decision;

import android.app.Activity;

import java.util.Stack;

/**
 * 存活页面的栈，栈顶是最新的页面。
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    // 移出栈并关闭（已在关闭中的不再 finish）
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public Activity currentActivity() {
        // Throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
