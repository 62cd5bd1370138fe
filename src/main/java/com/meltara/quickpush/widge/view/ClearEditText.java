/*
 * Turns an edit text into a field with a tap-to-clear icon in its right compound drawable slot.
 * The icon shows only while the field has focus and holds text. Focus changes and text changes
 * both go through setClearIconVisible, which swaps the right drawable in or out and keeps the
 * other three. Releasing a touch over the right drawable area empties the text, which fires
 * onTextChanged and hides the icon. An optional listener is told each time the field gains focus.
 */
package com.meltara.quickpush.widge.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.meltara.quickpush.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Notified on each gain of focus; while null, no one is told.
     */
    public OnFocusedListener listener;
    /**
     * 右侧删除按钮
     */
    private Drawable clearDrawable;
    /**
     * 是否处于Focused状态
     */
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle rather than 0 keeps the theme's standard edit text look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化资源
     */
    private void init() {
        // Index 2 is the right drawable. One set in layout XML is kept as the clear icon;
        // otherwise the default resource is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources()
                    .getDrawable(R.mipmap.ic_delete_selector);
        }
        // Bounds must be set by hand because setCompoundDrawables draws a drawable at its existing
        // bounds, which start empty.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // This is the gap between the text and the icon. At density 2.0, 20 dp becomes 40 px.
        setCompoundDrawablePadding(dpToPx(20));
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the icon, which appears the next time setClearIconVisible(true) runs.
     */
    public void setClearDrawable(int id) {
        clearDrawable = getResources().getDrawable(id);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // Total right padding covers the view padding, the icon width and the drawable
                // gap. The hit zone therefore runs from the start of the gap to the inner padding
                // edge. Example: width 400, padding 10, icon 40 and gap 40 give x between 310 and
                // 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event still reaches the superclass, so cursor and focus handling go on as usual.
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
            if (listener != null) {
                listener.onFocused();
            }
        } else {
            setClearIconVisible(false);
        }
    }

    public void setListener(OnFocusedListener listener) {
        this.listener = listener;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused, such as by code, leaves the icon hidden.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    public interface OnFocusedListener {
        void onFocused();
    }
}
