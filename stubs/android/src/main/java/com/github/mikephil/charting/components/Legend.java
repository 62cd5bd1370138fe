// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: a chart's legend (only switched on or off here).
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in keeps only whether it is shown. */
public class Legend extends ComponentBase {
}
