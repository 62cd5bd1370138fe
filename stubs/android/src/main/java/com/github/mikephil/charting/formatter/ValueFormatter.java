// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: turns axis and data values into label text.
package com.github.mikephil.charting.formatter;

/** Formats values for drawing; subclasses override {@link #getFormattedValue(float)}. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
