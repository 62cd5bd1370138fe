/*
 * Gives the fraction of the screen a thumbnail fills on the side that decides the fit: width over
 * screen width when its width-to-height ratio is at least ScreenUtil's screen ratio, otherwise
 * height over screen height. A 270-wide thumbnail on a 1080-wide screen gives 0.25.
 */
package com.meltara.quickpush.widge.browseimage.util;

import android.content.Context;

import com.meltara.quickpush.widge.browseimage.ImageInfo;

public class ScaleUtil {

    public static float getScale(Context context, ImageInfo imageInfo) {
        float result = 0f;
        int imageWidth = imageInfo.getWidth();
        int imageHeight = imageInfo.getHeight();

        float viewRatio = ScreenUtil.getScreenRatio(context);
        float ninePictureRatio = ScaleUtil.ratio(imageWidth, imageHeight);
        if (ninePictureRatio >= viewRatio) {//最终按照宽度的缩放比例
            result = (float) imageWidth * 1f / ScreenUtil.getScreenWidth(context);
        } else {//最终按照高度的缩放比例
            result = (float) imageHeight * 1f / ScreenUtil.getScreenHeight(context);
        }

        return result;
    }

    public static float ratio(float x, float y) {
        return x * 1f / y;
    }
}
