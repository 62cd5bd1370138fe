/*
 * Thin static wrappers that send custom events, error messages and exceptions to the MobclickAgent
 * analytics SDK using the application context.
 */
package com.meltara.quickpush.utils;

import com.meltara.quickpush.App;
import com.umeng.analytics.MobclickAgent;

public class StatisticsUtil {

    public static void onEvent(String eventName) {
        MobclickAgent.onEvent(App.context, eventName);
    }

    public static void reportErrorMessage(String errorMessage) {
        MobclickAgent.reportError(App.context, errorMessage);
    }

    public static void reportException(Throwable t) {
        MobclickAgent.reportError(App.context, t);
    }

}
