package com.meltara.quickpush.widge.browseimage.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels and its width-to-height ratio, for the image browser's animations.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return ScaleUtil.ratio(metrics.widthPixels, metrics.heightPixels);
    }
}
