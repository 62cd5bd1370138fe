/*
 * Tracks live activities in a process-wide static Stack in push order, so the top is the most
 * recently pushed one. Callers push on creation and remove on exit. The finish helpers both take
 * an activity off the stack and finish it. Finishing by class or finishing all works by walking
 * the same stack.
 */
package com.meltara.quickpush.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackUtil {
    private static Stack<Activity> activityStack = new Stack<>();

    /**
     * push activity
     */
    public static void pushActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.push(activity);
        }
    }

    /**
     * remove activity
     */
    public static void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取栈顶的activity
     *
     * @return stack top activity
     */
    public static Activity getTopActivity() {
        // Returns null when the stack is empty.
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 验出activity
     *
     * @param activity 将要验出的activity
     */
    public static void finishActivity(Activity activity) {
        // A null activity is ignored. The isFinishing check avoids calling finish twice on an
        // activity that is already closing.
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 通过class删除每一个activity
     *
     * @param clazz activity的class
     */
    public static void finishActivitiesByClass(Class<?> clazz) {
        if (activityStack == null) {
            return;
        }
        // For example, finishing class X on [X, Y, X]: at i=0 X is removed, giving [Y, X], and i
        // returns to 0 and reads Y. Then at i=1 the last X is removed.
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(clazz)) {
                finishActivity(activity);
                // 当前元素已移出栈, 下一个元素移到了当前索引
                i--;
            }
        }
    }

    /**
     * 删除所有Activity
     */
    public static void finishAllActivities() {
        if (activityStack == null) {
            return;
        }
        // Finishes each activity without removing it during the loop, then clears the stack in one
        // step. This avoids changing the Stack while iterating it.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
