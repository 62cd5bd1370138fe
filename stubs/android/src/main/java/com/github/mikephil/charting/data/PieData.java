// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: the one data set of a pie chart.
package com.github.mikephil.charting.data;

import java.util.Collections;

/** A pie chart's data: a single set of slices. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return mDataSets.get(0);
    }
}
