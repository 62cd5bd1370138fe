/*
 * Detects the soft keyboard by watching the bottom of the window's visible frame on each global
 * layout of the activity's content view. The constructor sets resize input mode and portrait
 * orientation. startListening and stopListening add and remove one shared listener. A shrinking
 * bottom is reported as the keyboard opening, and a growing one as the keyboard closing.
 */
package com.meltara.quickpush.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * description： 通过可见区域底部的变化监听软键盘的弹出与收起
 */

public class KeyboardStatusWatcher {


    private Activity activity;
    /**
     * -1 means no layout has been seen yet, so the first layout only records a baseline.
     */
    private int lastBottom = -1;
    private KeyboardStatusListener keyboardListener;
    /**
     * The most recent opening height, passed on to onKeyboardClosed.
     */
    private int keyboardHeight = 0;

    public interface KeyboardStatusListener{
        void onKeyboardOpened(int keyboardHeight);
        void onKeyboardClosed(int lastHeight);
    }

    public KeyboardStatusWatcher(Activity activity){
        // With a null activity nothing is set up, so the other methods need a non-null activity.
        if(activity == null){
            return;
        }
        this.activity = activity;
        // 确保布局不能被输入法遮盖
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 强制竖屏
        int orientation = activity.getRequestedOrientation();
        if(Configuration.ORIENTATION_PORTRAIT != orientation){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void startListening(){
        // Adds the field listener so that stopListening can remove the same instance.
        activity.findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void stopListening(){
        removeLayoutListener(activity.findViewById(android.R.id.content),globalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(r);

            // 获取可见区域底部的坐标
            int bottom = r.bottom;

            // Equal bottoms mean no change and fire nothing. Example: 1920 then 1200 reports
            // opened with 720, and a later return to 1920 reports closed with 720. Each shrink
            // reports only the step from the previous layout.
            if(lastBottom != -1 && lastBottom != bottom){
                if(bottom < lastBottom){
                    keyboardHeight = lastBottom - bottom;
                    if(keyboardListener != null){
                        keyboardListener.onKeyboardOpened(keyboardHeight);
                    }
                }else {
                    if(keyboardListener != null){
                        keyboardListener.onKeyboardClosed(keyboardHeight);
                    }
                }
            }
            lastBottom = bottom;
        }
    };

    public void setOnKeyboardStatusChangeListener(KeyboardStatusListener listener){
        keyboardListener = listener;
    }

    // 兼容API 16以下的接口
    public void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the earlier
        // method name.
        if (Build.VERSION.SDK_INT < 16) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

}
