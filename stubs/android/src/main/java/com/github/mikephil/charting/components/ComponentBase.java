// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: what every chart component has (enabled, text colour and size).
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

/** Base of axes, legend and description. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f * Resources.getSystem().getDisplayMetrics().density;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Text size in pixels. */
    public float getTextSize() {
        return mTextSize;
    }
}
