// Stand-in for the umeng analytics SDK (com.umeng.analytics), a remote tracking service: the served jars (analytics 8.0.0 with its matching common) carry bytecode a JVM refuses, so this plain stand-in takes the app's calls and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
