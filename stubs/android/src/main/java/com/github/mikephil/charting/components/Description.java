// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: the text drawn in a chart's bottom-right corner.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        mTextSize = mTextSize * 0.8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
