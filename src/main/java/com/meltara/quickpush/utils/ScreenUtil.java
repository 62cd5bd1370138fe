/*
 * Reads screen measurements: whether the soft keyboard appears open, the full display height, and
 * the status bar height. It also lets a window reach into the display cutout. Height and
 * status-bar lookups use the application context. The keyboard check needs an Activity.
 */
package com.meltara.quickpush.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;

import com.meltara.quickpush.App;

public class ScreenUtil {

    private static WindowManager windowManager;

    /**
     * A context that is not an Activity causes a ClassCastException, which is caught and returns
     * false.
     */
    public static boolean isKeyboardShown(Context context) {
        if(context == null){
           return false;
        }
        Rect r = new Rect();
        Point appSize = new Point();
        try {
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            ((Activity) context).getWindowManager().getDefaultDisplay().getSize(appSize);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }
        // For example, with a display height of 1920 and a status bar of 72, a frame of 1848
        // counts as hidden. A frame of 1048 with an 800-pixel keyboard counts as shown.
        int heightDiff = r.height();
        int statusBarHeight = getStatusBarHeight();
        // Any gap between the visible frame and the app display height (which leaves out the
        // navigation bar) minus the status bar counts as shown.
        return heightDiff != appSize.y - statusBarHeight;
    }

    public static int getScreenHeight() {
        // Fetched once from the application context and cached in a static field.
        if (windowManager == null) {
            windowManager = (WindowManager) App.context.getSystemService(Context.WINDOW_SERVICE);
        }
        Point screenSize = new Point();
        // getRealSize (API 17 and up) includes system decorations such as the navigation bar.
        // Older devices fall back to getSize, which leaves them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(screenSize);
        } else {
            windowManager.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize.y;
    }

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform dimen by name. If it is not found, the method returns 0.
        int resourceId = App.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = App.context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Lets the activity's window reach into a display cutout (notch) on the short edges.
     */
    public static void adaptNotch(Activity activity) {
        // Does nothing below API 28, where the cutout mode field does not exist.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }
}
