// Stand-in for the immersionbar library (com.gyf.immersionbar), not served by any registry: applies the status-bar and keyboard settings the app asks for to the window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class ImmersionBar {

    private final Activity activity;
    private boolean fitsSystemWindows;
    private Integer statusBarColor;
    private boolean keyboardEnable;
    private int keyboardMode;
    private boolean autoDarkFont;
    private float autoDarkFontAlpha;
    private Boolean darkFont;
    private View statusBarView;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        keyboardMode = softInputMode;
        return this;
    }

    /** Dark status-bar icons when the bar's colour is light (luminance above 1 - alpha). */
    public ImmersionBar autoStatusBarDarkModeEnable(boolean enable, float alpha) {
        autoDarkFont = enable;
        autoDarkFontAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** A view (the page's title bar) that is padded down by the status bar's height. */
    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        }
        if (fitsSystemWindows) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
        }
        // An explicit statusBarDarkFont choice wins; otherwise icons turn dark when luminance
        // exceeds 1 - alpha, whereas immersionbar compares luminance with 0.5 and uses alpha to
        // tint the bar. Example: alpha 0.2 with luminance 0.7 keeps light icons here.
        boolean dark = darkFont != null ? darkFont
                : autoDarkFont && statusBarColor != null && luminance(statusBarColor) > 1 - autoDarkFontAlpha;
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (statusBarView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            // Immersionbar sets a status-bar view's height to the bar's; this stub adds the height
            // as top padding instead.
            statusBarView.setPadding(statusBarView.getPaddingLeft(), height,
                    statusBarView.getPaddingRight(), statusBarView.getPaddingBottom());
        }
    }

    private static double luminance(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }
}
