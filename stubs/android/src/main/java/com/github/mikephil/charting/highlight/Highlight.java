// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: the selected value of one data set, and where it was drawn.
package com.github.mikephil.charting.highlight;

/** A highlighted value: its x (and y, NaN when only x is known) in one data set. */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Pixel position where the chart drew the highlighted entry. */
    public void setDraw(float x, float y) {
        this.drawX = x;
        this.drawY = y;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }
}
