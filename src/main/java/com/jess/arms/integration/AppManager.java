/*
 * A single process-wide instance holds the live activities in creation order, plus the one in the
 * foreground. ActivityLifecycle adds activities on create, removes them on destroy, and sets and
 * clears the current one. init must run with the Application before either startActivity is used,
 * because both can fall back to mApplication. Every access to the list locks on the list object
 * itself; mCurrentActivity is a plain field. The kill methods take activities off the list before
 * finishing them, so the removal on destroy later finds nothing to remove.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps the stack of live activities (filled by the framework's activity lifecycle callbacks) so
 * code without an activity at hand can reach the top or the resumed one, close some or all of
 * them, or leave the app.
 */
public final class AppManager {
    /**
     * volatile makes the double-checked lock below sound: another thread can never see a
     * half-built instance.
     */
    private static volatile AppManager sAppManager;

    private Application mApplication;
    /** Live activities, oldest first. */
    private final List<Activity> mActivityList = new LinkedList<>();
    /** The activity in the foreground, null while none is. */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // The first check skips the lock once the instance exists; the second stops two racing
        // threads from creating two instances.
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Binds the manager to the running application. A different application means a new process
     * (or a new test), so the activities kept for the previous one are forgotten.
     */
    public AppManager init(Application application) {
        // Applications are compared by identity, so calling init again with the same Application
        // keeps the list.
        if (mApplication != application) {
            synchronized (mActivityList) {
                mActivityList.clear();
            }
            mCurrentActivity = null;
        }
        this.mApplication = application;
        // Returns the singleton so that getAppManager().init(app) can be chained.
        return sAppManager;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    /** The activity in the foreground, or null when the app is in the background. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created live activity, or null when there is none. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            if (mActivityList.isEmpty()) {
                // Logs a warning and returns null; callers must handle there being no activity.
                Timber.w("mActivityList == null when getTopActivity()");
                return null;
            }
            // addActivity appends, so the last element is the newest: after A and then B are
            // created, the list is [A, B] and B is returned.
            return mActivityList.get(mActivityList.size() - 1);
        }
    }

    /**
     * Returns the backing list itself, not a copy; the other methods hold its monitor, so code
     * that iterates it can take the same lock.
     */
    public List<Activity> getActivityList() {
        return mActivityList;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            // The contains check makes adding idempotent, so an activity is never listed twice.
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        // Keeps a removed activity from staying the current one.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public boolean activityInstanceIsLive(Activity activity) {
        synchronized (mActivityList) {
            return mActivityList.contains(activity);
        }
    }

    /** Whether an activity of this class is alive. */
    public boolean activityClassIsLive(Class<?> activityClass) {
        synchronized (mActivityList) {
            for (Activity activity : mActivityList) {
                // Exact class match; an instance of a subclass does not count.
                if (activity.getClass().equals(activityClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The live activity of this class, or null. */
    @Nullable
    public Activity findActivity(Class<?> activityClass) {
        synchronized (mActivityList) {
            for (Activity activity : mActivityList) {
                if (activity.getClass().equals(activityClass)) {
                    // The list is walked oldest first, so with several instances of the class the
                    // oldest is returned.
                    return activity;
                }
            }
        }
        return null;
    }

    /** Finishes every live activity of this class. */
    public void killActivity(Class<?> activityClass) {
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                if (next.getClass().equals(activityClass)) {
                    // The removal goes through the iterator, because removing from the list
                    // directly while iterating would throw ConcurrentModificationException.
                    iterator.remove();
                    next.finish();
                }
            }
        }
    }

    /** Finishes every live activity whose class has this fully qualified name. */
    public void killActivity(String activityClassName) {
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                if (next.getClass().getName().equals(activityClassName)) {
                    iterator.remove();
                    next.finish();
                }
            }
        }
    }

    /** Finishes every live activity. */
    public void killAll() {
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                iterator.remove();
                next.finish();
            }
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        // Arrays.asList gives a fixed view of the varargs; contains compares the classes exactly,
        // so subclasses of an excluded class are still finished.
        List<Class<?>> excludeList = Arrays.asList(excludeActivityClasses);
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                if (excludeList.contains(next.getClass())) {
                    continue;
                }
                iterator.remove();
                next.finish();
            }
        }
    }

    /** Finishes every live activity except those whose class has one of the given names. */
    public void killAll(String... excludeActivityClassNames) {
        // Compares fully qualified names, such as "a.b.MainActivity", against
        // getClass().getName().
        List<String> excludeList = Arrays.asList(excludeActivityClassNames);
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                if (excludeList.contains(next.getClass().getName())) {
                    continue;
                }
                iterator.remove();
                next.finish();
            }
        }
    }

    /** Starts an activity from the top activity, or from the application as a new task. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK;
            // setFlags replaces any flags the caller had already put on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    /** Starts the activity of this class. */
    public void startActivity(Class<?> activityClass) {
        // Uses mApplication as the context, so init must have been called first.
        startActivity(new Intent(mApplication, activityClass));
    }

    /** Closes every activity and ends the app's process. */
    public void appExit() {
        try {
            killAll();
            // finish() only requests closing, and the process is killed right after without
            // waiting for the destroy callbacks.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public Application getApplication() {
        return mApplication;
    }
}
