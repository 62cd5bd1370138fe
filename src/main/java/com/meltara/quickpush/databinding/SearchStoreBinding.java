/*
 * Declares a store-search row made of a divider, a radio button, two ShowFormView fields for
 * activity end time and duration, and an activity-condition label, each set once in the
 * constructor. The item field is kept for subclasses, and the base declares no setter for it.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meltara.quickpush.ui.work.model.bean.SearchStoreBean;
import com.meltara.quickpush.widge.view.ShowFormView;

public abstract class SearchStoreBinding extends ViewDataBinding {
    
    @NonNull
    public final View dividerView;
    @NonNull
    public final RadioButton checkBox;
    @NonNull
    public final ShowFormView activityEndTime;
    @NonNull
    public final ShowFormView activityDuration;
    @NonNull
    public final TextView activityCondition;
    /**
     * Nullable; subclasses assign it through their own setItem.
     */
    protected SearchStoreBean.X item;
    
    protected SearchStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View dividerView
            , RadioButton checkBox
            , ShowFormView activityEndTime
            , ShowFormView activityDuration
            , TextView activityCondition
    ) {
        // localFieldCount is passed through unchanged and sizes the observer slots.
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.checkBox = checkBox;
        this.activityEndTime = activityEndTime;
        this.activityDuration = activityDuration;
        this.activityCondition = activityCondition;
    }
}
