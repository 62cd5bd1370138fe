// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: draws the slices of its data set as arcs around a hole, starting at the rotation angle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/** A pie (or ring) chart of one data set. */
public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    /**
     * Only stored here: this stub handles no touches, so the pie never turns by drag as
     * MPAndroidChart's does when rotation is enabled.
     */
    private boolean rotationEnabled = true;
    /**
     * Stored only; this stub draws no centre text.
     */
    private float centerTextRadiusPercent = 100f;
    private float minAngleForSlices = 0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setCenterTextRadiusPercent(float percent) {
        centerTextRadiusPercent = percent;
    }

    /** Smallest angle a slice is drawn with, at most 90 degrees. */
    public void setMinAngleForSlices(float minAngle) {
        // The cap here is 90 degrees; MPAndroidChart caps at half the maximum angle, which is 180
        // degrees by default.
        minAngleForSlices = Math.max(0f, Math.min(90f, minAngle));
    }

    /** Each slice's share of 360 degrees; slices under the minimum angle are widened at the others' cost. */
    private float[] drawAngles(PieDataSet set) {
        int n = set.getEntryCount();
        float[] angles = new float[n];
        float total = 0f;
        for (int i = 0; i < n; i++) total += Math.abs(set.getEntryForIndex(i).getY());
        if (total == 0f) return angles;
        for (int i = 0; i < n; i++) angles[i] = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
        if (minAngleForSlices > 0f && n * minAngleForSlices <= 360f) {
            float added = 0f;
            float spare = 0f;
            for (int i = 0; i < n; i++) {
                if (angles[i] < minAngleForSlices) {
                    added += minAngleForSlices - angles[i];
                } else {
                    spare += angles[i] - minAngleForSlices;
                }
            }
            for (int i = 0; i < n; i++) {
                if (angles[i] < minAngleForSlices) {
                    angles[i] = minAngleForSlices;
                } else if (spare > 0f) {
                    angles[i] -= (angles[i] - minAngleForSlices) / spare * added;
                }
            }
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - dp(4f);
        if (radius <= 0f) return;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float[] angles = drawAngles(set);
        float gap = set.getEntryCount() > 1 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] - gap;
            if (sweep > 0f) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(box, angle + gap / 2f, sweep, true, paint);
            }
            angle += angles[i];
        }

        if (transparentCircleRadius > holeRadius) {
            paint.setColor(Color.WHITE);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
        }
        if (holeRadius > 0f) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // Only values are drawn; MPAndroidChart by default also draws each entry's label on its
        // slice.
        if (set.isDrawValuesEnabled()) {
            float textRadius = holeRadius > 0f ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.7f;
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(10f));
            paint.setTextAlign(Paint.Align.CENTER);
            angle = rotationAngle;
            for (int i = 0; i < angles.length; i++) {
                double middle = Math.toRadians(angle + angles[i] / 2f);
                canvas.drawText(formatNumber(set.getEntryForIndex(i).getY()),
                        cx + (float) Math.cos(middle) * textRadius, cy + (float) Math.sin(middle) * textRadius, paint);
                angle += angles[i];
            }
        }
    }
}
