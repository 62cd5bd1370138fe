/*
 * Computes where the drawable is actually drawn on screen inside an ImageView, rather than the
 * view's bounds, and returns null when the view or drawable is missing.
 */
package com.meltara.quickpush.widge.browseimage.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageRectUtil {
    /**
     * 根据imageView获取图片的全局可见的位置
     *
     * @return 图片的位置，imageView或其图片为空时返回null
     */
    public static Rect getImageRect(ImageView imageView) {

        if (imageView == null || imageView.getDrawable() == null) {
            return null;
        }

        Drawable d = imageView.getDrawable();

        // 构建对应的Rect对象
        Rect rect = new Rect();

        // 获取真实的图片所占view的位置信息
        imageView.getGlobalVisibleRect(rect);

        Rect bounds = d.getBounds();
        // 获得Matrix对象，保存了该控件的图片与view的对应关系
        Matrix matrix = imageView.getImageMatrix();
        // 把Matrix所有的属性值放在数组里
        final float matrixValues[] = new float[9];
        if (null != matrix) {
            matrix.getValues(matrixValues);
        }
        // 实际图片TOP的数值,相对于view的TOP
        rect.left += (int) matrixValues[Matrix.MTRANS_X];
        rect.top += (int) matrixValues[Matrix.MTRANS_Y];

        rect.right = (int) (rect.left + bounds.width() * (matrixValues[Matrix.MSCALE_X] == 0 ? 1 : matrixValues[Matrix.MSCALE_X]));
        rect.bottom = (int) (rect.top + bounds.height() * (matrixValues[Matrix.MSCALE_Y] != 0 ? matrixValues[Matrix.MSCALE_Y] : 1));

        return rect;
    }
}
