// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: one candle (high, low, open, close) at x.
package com.github.mikephil.charting.data;

/** A candle entry; its y is the middle of high and low. */
public class CandleEntry extends Entry {
    private final float shadowHigh;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.shadowHigh = shadowH;
    }

    public float getHigh() {
        return shadowHigh;
    }
}
