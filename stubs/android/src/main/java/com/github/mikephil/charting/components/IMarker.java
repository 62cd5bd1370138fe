// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: the view a chart draws at its highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** A marker shown at the highlighted entry. */
public interface IMarker {
    MPPointF getOffset();

    /** Called with the entry each time a value is highlighted. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
