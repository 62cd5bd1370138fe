// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: the slices of a pie and their spacing.
package com.github.mikephil.charting.data;

import android.content.res.Resources;

import java.util.List;

/** The slices of one pie. */
public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace = 0f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Space between slices in dp, at most 20. */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = Math.max(0f, Math.min(20f, spaceDp)) * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Space between slices in pixels. */
    public float getSliceSpace() {
        return sliceSpace;
    }
}
