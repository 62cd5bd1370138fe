package com.meltara.quickpush.widge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A read-only form row: lays out the label and value views its layout puts in it side by side.
 */
public class ShowFormView extends LinearLayout {

    public ShowFormView(Context context) {
        this(context, null);
    }

    public ShowFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
