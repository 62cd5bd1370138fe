// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by any registry: only its log helper, which the app calls; it writes to the Android log.
package me.jessyan.autosize.utils;

import android.util.Log;

/** AndroidAutoSize's logger. */
public final class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
