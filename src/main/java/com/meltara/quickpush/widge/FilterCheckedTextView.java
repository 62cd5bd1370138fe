/*
 * A TextView that keeps a checked flag and reports it as the platform state_checked drawable
 * state, so state-list backgrounds and colour lists on it follow setChecked and toggle.
 */
package com.meltara.quickpush.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

public class FilterCheckedTextView extends TextView implements Checkable {
    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean checked;

    /**
     * The drawable state is refreshed only when the value actually changes, which makes the view
     * call onCreateDrawableState again.
     */
    @Override public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override public boolean isChecked() {
        return checked;
    }

    @Override public void toggle() {
        setChecked(!checked);
    }

    private static final int[] STATE_CHECKED_SET = {
        android.R.attr.state_checked
    };


    @Override protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);// one extra state is added, so use: extraSpace+1
        // mergeDrawableStates fills the reserved slot; when unchecked, that slot simply stays
        // unused.
        if (isChecked())
            mergeDrawableStates(drawableState, STATE_CHECKED_SET);

        return drawableState;
    }
}
