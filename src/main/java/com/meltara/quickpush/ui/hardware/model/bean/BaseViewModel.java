/*
 * Static helpers that apply wrapped values to views: a top margin, a background or text colour
 * from a ResourceId, and text from a PayTypeMsg. The class extends BaseObservable for data
 * binding.
 */
package com.meltara.quickpush.ui.hardware.model.bean;

import android.databinding.BaseObservable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BaseViewModel extends BaseObservable {

    public static void setLayoutMargin(View v, float px) {
        // Throws ClassCastException if the view's layout params are not MarginLayoutParams. Only
        // the top margin changes, and px is truncated, so 12.7 becomes 12.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.topMargin = (int) px;
        v.setLayoutParams(params);
    }

    public static void setBackgroundResource(View v, ResourceId id) {
        // The wrapped id is used directly as a background resource, whether it came from a
        // drawable, mipmap or color.
        v.setBackgroundResource(id.getUnboxed());
    }

    public static void setText(TextView v, PayTypeMsg msg) {
        v.setText(msg.getMsg());
    }

    /**
     * Sets the text color from a color resource; the text itself is untouched.
     */
    public static void setTextColor(TextView v, ResourceId id) {
        int color = ContextCompat.getColor(v.getContext(), id.getUnboxed());
        v.setTextColor(color);
    }
}
