/*
 * Three NumberPickers of equal width sit side by side. A change to the year or month recomputes
 * how many days the day wheel offers, so the wheels always show a real date. The view starts on
 * today's date, and setDate is the path every setter takes.
 */
package com.meltara.quickpush.widge.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker of three wheels (year, month, day); getTime gives the chosen date as yyyy-MM-dd.
 */
public class DataWheelView extends LinearLayout {

    private static final int MIN_YEAR = 1970;

    private static final int MAX_YEAR = 2100;

    private final NumberPicker yearWheel;

    private final NumberPicker monthWheel;

    private final NumberPicker dayWheel;

    public DataWheelView(Context context) {
        this(context, null);
    }

    public DataWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(context, MIN_YEAR, MAX_YEAR);
        monthWheel = addWheel(context, 1, 12);
        dayWheel = addWheel(context, 1, 31);
        // One listener serves both wheels because the day count depends on the year and the month.
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> updateDayRange();
        yearWheel.setOnValueChangedListener(updateDays);
        monthWheel.setOnValueChangedListener(updateDays);
        setDefaultTime();
    }

    private NumberPicker addWheel(Context context, int min, int max) {
        NumberPicker wheel = new NumberPicker(context);
        // Blocks focus on the picker's text field, so values can only be scrolled, not typed.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // The time fields are cleared so that only the year and month decide the month's length.
        // For example, February 2024 gives 29 and February 2023 gives 28. A day above the new
        // maximum is pulled down to it, so 31 becomes 28.
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Puts the wheels on today's date. */
    public void initWheel() {
        setDefaultTime();
    }

    public void setDefaultTime() {
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** month is 1 to 12. */
    public void setDate(int year, int month, int day) {
        yearWheel.setValue(year);
        monthWheel.setValue(month);
        // The day range must be updated before the day is set. Otherwise a day of 31 set while
        // February's range is still in place would be clamped to 28 or 29.
        updateDayRange();
        dayWheel.setValue(day);
    }

    /** Whether each wheel runs on from its last value to its first. */
    public void setCanLoop(boolean canLoop) {
        yearWheel.setWrapSelectorWheel(canLoop);
        monthWheel.setWrapSelectorWheel(canLoop);
        dayWheel.setWrapSelectorWheel(canLoop);
    }

    public String getTime() {
        // A fixed locale keeps the digits Western whatever the device's locale is; 2024, 3, 5
        // gives "2024-03-05".
        return String.format(Locale.CHINA, "%04d-%02d-%02d", yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
    }
}
