// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn), a hosted chat service that can't be had here: it keeps the user and the last consult opened, and opens no chat.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {

    private static YSFUserInfo userInfo;
    private static String openedTitle;
    private static ConsultSource openedSource;

    private Unicorn() {
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    /** Where the real SDK opens its chat screen; here the consult is only remembered. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedTitle = title;
        openedSource = source;
    }

    /** The user the last consult was opened for, the consult's title and source (null when none). */
    public static YSFUserInfo userInfo() {
        return userInfo;
    }

    public static String openedTitle() {
        return openedTitle;
    }

    public static ConsultSource openedSource() {
        return openedSource;
    }

    public static void logout() {
        userInfo = null;
        openedTitle = null;
        openedSource = null;
    }
}
