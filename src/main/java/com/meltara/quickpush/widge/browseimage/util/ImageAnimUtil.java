/*
 * Animations for the image viewer's zoom between a thumbnail rect and full screen, and for fading
 * the black backdrop. Both pager animations pick a pivot so that scaling the full-screen view by
 * the given scale lands it on the thumbnail, then run for 300 ms: animateFromThumbnail scales from
 * that value up to 1, while animateToThumbnail scales from the current scale down to it and
 * removes any drag translation.
 */
package com.meltara.quickpush.widge.browseimage.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.meltara.quickpush.App;
import com.meltara.quickpush.widge.browseimage.ImageInfo;

public class ImageAnimUtil {

    /**
     * 将退出时的view数据逐渐缩小
     */
    public static void animateToThumbnail(final View view, float scale, ImageInfo imageInfo, Animator.AnimatorListener animatorListener) {
        int imageWidth = imageInfo.getWidth();
        int imageHeight = imageInfo.getHeight();

        int x0 = imageInfo.getLeft();
        int y0 = imageInfo.getTop();

        // A left or top of exactly 0 is replaced by half the screen width or height.
        if (x0 == 0) {
            x0 = x0 + ScreenUtil.getScreenWidth(App.instance.getContext()) / 2;
        }
        if (y0 == 0) {
            y0 = y0 + ScreenUtil.getScreenHeight(App.instance.getContext()) / 2;
        }

        float viewRatio = ScreenUtil.getScreenRatio(App.instance.getContext());
        float ninePictureRatio = ScaleUtil.ratio(imageWidth, imageHeight);
        float px = 0;
        float py = 0;

        // Scaling about pivot p moves the view's left edge to p times (1 - scale), so p is the
        // target edge divided by (1 - scale). Here scale matches the width, and the scaled screen
        // is taller than the image by exceededHeight, so the top moves up by half of it to centre
        // the image on y0. Screen 1080 by 1920, thumbnail at 100, 400 sized 270 by 270, scale
        // 0.25: px about 133.3, exceededHeight 210, py about 393.3, scaled top 295.
        if (ninePictureRatio >= viewRatio) {
            float exceededHeight = ScreenUtil.getScreenHeight(App.instance.getContext()) * scale - imageHeight;
            float j = 1 - scale;
            px = x0 / j;
            py = (y0 - exceededHeight / 2) / j;
        } else {
            float exceededWidth = ScreenUtil.getScreenWidth(App.instance.getContext()) * scale - imageWidth;
            float j = 1 - scale;
            px = (x0 - exceededWidth / 2) / j;
            py = y0 / j;
        }

        view.setPivotX(px);
        view.setPivotY(py);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), scale);

        // The start translation makes up for moving the pivot from the screen centre, where a drag
        // leaves it, to the new pivot, so the first frame does not jump; at scale 1 both pivot
        // terms vanish and only the existing translation remains.
        float x1 = view.getTranslationX() + ScreenUtil.getScreenWidth(App.instance.getContext()) / 2 * (1 - view.getScaleX()) - view.getPivotX() * (1 - view.getScaleX());
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x1, 0);

        float y1 = view.getTranslationY() + ScreenUtil.getScreenHeight(App.instance.getContext()) / 2 * (1 - view.getScaleY()) - view.getPivotY() * (1 - view.getScaleY());
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y1, 0);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, translationX, translationY);

        set.setDuration(300).start();

        // The listener gets the set's end callback, which the viewer uses to finish.
        set.addListener(animatorListener);
    }

    /**
     * 将进入的view数据逐渐放大
     */
    public static void animateFromThumbnail(final View view, float scale, ImageInfo imageInfo, Animator.AnimatorListener animatorListener) {
        int imageWidth = imageInfo.getWidth();
        int imageHeight = imageInfo.getHeight();

        int x0 = imageInfo.getLeft();
        int y0 = imageInfo.getTop();

        if (x0 == 0) {
            x0 = x0 + ScreenUtil.getScreenWidth(App.instance.getContext()) / 2;
        }
        if (y0 == 0) {
            y0 = y0 + ScreenUtil.getScreenHeight(App.instance.getContext()) / 2;
        }

        float viewRatio = ScreenUtil.getScreenRatio(App.instance.getContext());
        float ninePictureRatio = ScaleUtil.ratio(imageWidth, imageHeight);
        float px = 0;
        float py = 0;

        if (ninePictureRatio >= viewRatio) {
            float exceededHeight = ScreenUtil.getScreenHeight(App.instance.getContext()) * scale - imageHeight;
            float j = 1 - scale;
            px = x0 / j;
            py = (y0 - exceededHeight / 2) / j;
        } else {
            float exceededWidth = ScreenUtil.getScreenWidth(App.instance.getContext()) * scale - imageWidth;
            float j = 1 - scale;
            px = (x0 - exceededWidth / 2) / j;
            py = y0 / j;
        }

        view.setPivotX(px);
        view.setPivotY(py);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale, 1);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);

        set.setDuration(300).start();

        set.addListener(animatorListener);
    }

    /**
     * 通过动画的方式显示背景，修改背景的透明度
     *
     * @param view  需要处理的view
     * @param scale 初始透明度，主要有大图转换为动画显示，因此初始的透明度应该是根据当前的大小变化的
     */
    public static void animateBackgroundAlpha(final View view, float scale) {
        final ValueAnimator animator = new ValueAnimator();
        animator.setDuration(300);

        // Each frame's value passes through ColorUtil to become black with that alpha.
        animator.setFloatValues(scale, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                view.setBackgroundColor(Color.parseColor(ColorUtil.toAlphaColor(alpha)));
            }
        });
        animator.start();
    }
}
