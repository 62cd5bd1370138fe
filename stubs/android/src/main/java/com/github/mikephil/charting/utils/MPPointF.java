// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a point in pixels (marker offsets).
package com.github.mikephil.charting.utils;

/** A point with float coordinates. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
