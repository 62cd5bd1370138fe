// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: draws each data set as a line with points over a plain x/y axis grid; a touch highlights the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A line chart with a bottom or top x axis and left/right y axes. */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Only stored in this stub, which has no pinch zoom, unlike MPAndroidChart, where these flags
     * switch zooming along each axis.
     */
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    private void computeRanges() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float dataMin = Float.MAX_VALUE;
        float dataMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            dataMin = Math.min(dataMin, set.getYMin());
            dataMax = Math.max(dataMax, set.getYMax());
        }
        if (xMax - xMin == 0f) {
            xMax += 1f;
            xMin -= 1f;
        }
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            dataMax += 1f;
            dataMin -= 1f;
        }
        // Both y axes share this one range, padded by the left axis's space settings only; in
        // MPAndroidChart each y axis gets its own range from the data sets bound to it.
        yMin = dataMin - range / 100f * axisLeft.getSpaceBottom();
        yMax = dataMax + range / 100f * axisLeft.getSpaceTop();
    }

    /** Label values of an axis: forced ones spread evenly from min to max, else round steps inside the range. */
    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (axis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) values.add((float) (min + range / (count - 1) * i));
            return values;
        }
        double interval = roundToNextSignificant(range / count);
        if (interval <= 0 || Double.isInfinite(interval) || Double.isNaN(interval)) return values;
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        for (double v = first; v <= last + interval / 1000; v += interval) {
            values.add(v == 0.0 ? 0f : (float) v);
        }
        return values;
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0;
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        List<Float> yValues = axisValues(axisLeft, yMin, yMax);

        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(axisLeft.getTextSize());
        float leftLabelWidth = 0f;
        if (axisLeft.isEnabled()) {
            for (float v : yValues) {
                leftLabelWidth = Math.max(leftLabelWidth, paint.measureText(axisLeft.getValueFormatter().getFormattedValue(v)));
            }
        }
        float rightLabelWidth = 0f;
        if (axisRight.isEnabled()) {
            for (float v : yValues) {
                rightLabelWidth = Math.max(rightLabelWidth, paint.measureText(axisRight.getValueFormatter().getFormattedValue(v)));
            }
        }
        float textHeight = xAxis.getTextSize();
        // Every position but TOP counts as bottom here, so TOP_INSIDE and BOTTOM_INSIDE labels are
        // drawn below the plot, outside it, unlike MPAndroidChart, which draws the inside
        // positions within the content area.
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float margin = dp(10f);
        content.set(getPaddingLeft() + margin + leftLabelWidth,
                getPaddingTop() + margin + (xAxis.isEnabled() && xTop ? textHeight : 0f),
                getWidth() - getPaddingRight() - margin - rightLabelWidth,
                getHeight() - getPaddingBottom() - margin - (xAxis.isEnabled() && xBottom ? textHeight : 0f));
        if (content.width() <= 0f || content.height() <= 0f) return;

        // y axis: grid lines, labels, axis lines, zero line
        for (float v : yValues) {
            float y = py(v);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(Color.GRAY);
                paint.setPathEffect(axisLeft.getGridDashPathEffect());
                Path grid = new Path();
                grid.moveTo(content.left, y);
                grid.lineTo(content.right, y);
                canvas.drawPath(grid, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), content.left - dp(5f), y + textHeight / 3f, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setColor(axisRight.getTextColor());
                paint.setTextSize(axisRight.getTextSize());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getValueFormatter().getFormattedValue(v), content.right + dp(5f), y + textHeight / 3f, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            canvas.drawLine(content.left, py(0f), content.right, py(0f), paint);
        }

        // x axis
        if (xAxis.isEnabled()) {
            for (float v : axisValues(xAxis, xMin, xMax)) {
                float x = px(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.GRAY);
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xAxis.getTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                String label = xAxis.getValueFormatter().getFormattedValue(v);
                if (xBottom) canvas.drawText(label, x, content.bottom + textHeight + dp(2f), paint);
                if (xTop) canvas.drawText(label, x, content.top - dp(4f), paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.GRAY);
                if (xBottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
                if (xTop) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            }
        }

        // the lines
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path path = linePath(set);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always closes along the plot's bottom edge and takes the line colour at
                // alpha 85, whereas MPAndroidChart by default fills toward its fill formatter's
                // line (zero when the set crosses zero) in a separate fill colour.
                fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), content.bottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor(i));
                    // Circle radii are fixed at 4dp with a 2dp hole here; MPAndroidChart's
                    // defaults are 8dp and 4dp, and it lets each data set change them.
                    canvas.drawCircle(x, y, dp(4f), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(2f), paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(dp(9f));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatNumber(e.getY()), x, y - dp(6f), paint);
                }
            }
        }

        // the highlight: a vertical line through the highlighted point, which the marker is drawn at
        if (mHighlight != null) {
            float x = px(mHighlight.getX());
            float y = py(mHighlight.getY());
            mHighlight.setDraw(x, y);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.rgb(255, 187, 115));
            // Only the vertical indicator is drawn; MPAndroidChart by default also draws a
            // horizontal highlight line through the point.
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    private Path linePath(ILineDataSet set) {
        Path path = new Path();
        int n = set.getEntryCount();
        Entry first = set.getEntryForIndex(0);
        path.moveTo(px(first.getX()), py(first.getY()));
        LineDataSet.Mode mode = set.getMode();
        float intensity = set.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            Entry prev = set.getEntryForIndex(i - 1);
            Entry cur = set.getEntryForIndex(i);
            float px0 = px(prev.getX()), py0 = py(prev.getY());
            float px1 = px(cur.getX()), py1 = py(cur.getY());
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(px1, py0);
                path.lineTo(px1, py1);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = px0 + (px1 - px0) / 2f;
                path.cubicTo(mid, py0, mid, py1, px1, py1);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry before = set.getEntryForIndex(Math.max(i - 2, 0));
                Entry next = set.getEntryForIndex(Math.min(i + 1, n - 1));
                float dx0 = (px1 - px(before.getX())) * intensity;
                float dy0 = (py1 - py(before.getY())) * intensity;
                float dx1 = (px(next.getX()) - px0) * intensity;
                float dy1 = (py(next.getY()) - py0) * intensity;
                path.cubicTo(px0 + dx0, py0 + dy0, px1 - dx1, py1 - dy1, px1, py1);
            } else {
                path.lineTo(px1, py1);
            }
        }
        return path;
    }

    /** Highlights the point nearest to the touch, across all lines. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0 || content.width() <= 0f) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Down and move always highlight the nearest point, and nothing pans or zooms; in
        // MPAndroidChart a drag on a zoomed chart pans, and a second tap on the highlighted value
        // clears it.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float xValue = xMin + (event.getX() - content.left) / content.width() * (xMax - xMin);
            Highlight best = null;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                Entry e = mData.getDataSetByIndex(i).getEntryForXValue(xValue);
                if (e == null) continue;
                float distance = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY()) - event.getY());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
            highlightValue(best);
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
