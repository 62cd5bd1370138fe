// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: base chart view that keeps its data, highlight and marker and draws the no-data text and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart view: holds data, one highlight and a marker; subclasses draw the data. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected boolean mTouchEnabled = true;
    private String noDataText = "No chart data available.";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data and clears the highlight; call invalidate() to redraw. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Highlights the entry closest to x in the given data set; an index outside the data clears the
     * highlight. The marker's content is refreshed with the entry at once.
     */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex));
        }
    }

    protected void highlightValue(Highlight h) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        if (e == null) {
            mHighlight = null;
        } else {
            mHighlight = new Highlight(e.getX(), e.getY(), h.getDataSetIndex());
            if (marker != null) {
                marker.refreshContent(e, mHighlight);
            }
        }
        invalidate();
    }

    protected Entry getEntryForHighlight(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Numbers drawn on data points: no fraction when whole, else one decimal. */
    protected static String formatNumber(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(noDataText)) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        if (description.isEnabled() && !TextUtils.isEmpty(description.getText())) {
            mTextPaint.setColor(description.getTextColor());
            mTextPaint.setTextSize(description.getTextSize());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), mTextPaint);
        }
        if (mHighlight != null && marker != null) {
            marker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
        }
    }

    /** Draws the data and sets the highlight's draw position when there is one. */
    protected abstract void drawChart(Canvas canvas);
}
