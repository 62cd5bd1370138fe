/*
 * Abstract binding base for a calendar-day item that keeps the last DateBean given to it. It
 * passes the local-field count unchanged to ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.meltara.quickpush.widge.view.calender.DateBean;

public abstract class CalendarItemBinding extends ViewDataBinding {

    protected DateBean mCalendarDay;

    protected CalendarItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
