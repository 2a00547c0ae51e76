/*
 * Keeps one process-wide, ordered record of activities as weak references, so the record itself
 * never keeps a finished activity in memory. Activities are pushed as they are created, and the
 * most recent push counts as the current one. Each lookup or finish call walks the list and drops
 * entries whose activity has already been collected.
 */
package com.mellalin.nosmoking.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityStack {

    private ActivityStack() {
    }

    private static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Created on the first push, and every method checks it for null, so calls made before any
     * push do nothing or return null.
     */
    private Stack<WeakReference<Activity>> activities;

    public void push(Activity a) {
        if (activities == null)
            activities = new Stack<>();
        activities.add(new WeakReference<>(a));
    }

    /**
     * Matches the exact runtime class only, so subclasses of cls are left running, and collected
     * entries are removed in the same pass.
     */
    public void finishActivitiesOf(Class<?> cls) {
        if (activities != null) {
            Iterator<WeakReference<Activity>> it = activities.iterator();
            Activity a;
    
            while (it.hasNext()) {
                a = it.next().get();
                if (a == null) {
                    it.remove();
                } else if (a.getClass().equals(cls)) {
                    it.remove();
                    a.finish();
                }
            }
        }
    }

    public void removeClearedRefs() {
        if (activities != null) {
            Iterator<WeakReference<Activity>> it = activities.iterator();
            Activity a;
            while (it.hasNext()) {
                a = it.next().get();
                if (a == null) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Stops tracking a by identity and finishes it; once anything has been pushed, a is finished
     * even if it was never tracked itself.
     */
    public void finishActivity(Activity a) {
        if (a != null && activities != null) {
            Iterator<WeakReference<Activity>> it = activities.iterator();
            while (it.hasNext()) {
                Activity tmp = it.next().get();
                if (tmp == null) {
                    it.remove();
                } else if (tmp == a) {
                    it.remove();
                }
            }
            a.finish();
        }
    }

    /**
     * Clears collected entries first, then returns the most recently pushed activity, or null when
     * none remain.
     */
    public Activity currentActivity() {
        removeClearedRefs();
        return (activities == null || activities.isEmpty()) ? null : activities
                .lastElement().get();
    }

    public void finishCurrent() {
        Activity a = this.currentActivity();
        if (a != null)
            this.finishActivity(a);
    }
}
