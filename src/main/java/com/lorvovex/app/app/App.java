/*
 * Registers lifecycle callbacks that push each created activity on a stack and remove it when it
 * is destroyed, so finishActivity can close activities by class. The static instance is set in
 * onCreate, so getContext throws if called before then.
 */
package com.lorvovex.app.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The application: keeps itself as the app-wide context and a stack of the open activities.
 */
public class App extends Application {

    public static App instance;
    public final ActivityManager activityManager = new ActivityManager();

    /**
     * The open activities, pushed on create and removed on destroy.
     */
    public static final class ActivityManager {
        public final Stack<Activity> activityStack = new Stack<>();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before the callbacks are registered, so any activity created
        // afterwards can use getContext.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityManager.activityStack.push(activity);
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove finds the activity wherever it sits in the stack, not only on top.
                activityManager.activityStack.remove(activity);
            }
        });
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy, so the stack may change while activities finish.
        for (Activity activity : new ArrayList<>(activityManager.activityStack)) {
            // Matches the exact class only; subclasses are left open.
            if (activity.getClass().equals(cls)) {
                // finish only asks the activity to close; it leaves the stack later, at
                // onActivityDestroyed.
                activity.finish();
            }
        }
    }
}
