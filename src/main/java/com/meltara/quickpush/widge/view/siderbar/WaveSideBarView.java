/*
 * Draws the 27 index letters in equal slices of the padded height and turns touches into letter
 * changes. onTouchEvent maps the finger's y to a slice index and clamps it. Only when that index
 * differs from touchedIndex does it store the index, redraw and call the listener. onDraw reads
 * the same index to give that letter the highlight colour. Up or cancel resets the index to -1 and
 * redraws, with no listener call, so nothing stays highlighted after the finger lifts.
 */
package com.meltara.quickpush.widge.view.siderbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters (A to Z and #) beside a list; touching or sliding over it reports the
 * letter under the finger each time it changes.
 */
public class WaveSideBarView extends View {

    public interface TouchLetterListener {
        void onTouchLetterChange(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TouchLetterListener listener;

    /**
     * -1 means no letter is under the finger; onDraw compares every index against it, so -1
     * highlights none.
     */
    private int touchedIndex = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(TouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Offset from a slot's top to the baseline that centres the glyphs vertically; ascent is
        // negative, so with ascent -10 and descent 3 the baseline sits 3.5 px below the slot's
        // middle.
        float baseline = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#FC5F46") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, getPaddingTop() + itemHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
                // With a height of 540 and no padding, each slot is 20 px, so y 95 gives index 4,
                // which is E; touches above or below the bar give indices outside 0..26, and the
                // next line clamps them to A or #.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The listener fires once per change of letter, not on every move event inside the
                // same slot, and the view redraws only then.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchLetterChange(LETTERS[index]);
                    }
                }
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
