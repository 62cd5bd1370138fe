/*
 * Gives callers the visit record screen's list and its swipe-refresh container as final fields. A
 * subclass looks up both views and passes them in, and no bindable variables exist.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Base class for the generated binding class of activity_visit_record.
 */
public abstract class ActivityVisitRecordBinding extends ViewDataBinding {

    @NonNull
    public final LuRecyclerView rvVisitRecord;

    @NonNull
    public final SwipeRefreshLayout srlVisitRecord;

    /**
     * The views are passed by position, so a subclass must pass the list before the refresh
     * layout.
     */
    protected ActivityVisitRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LuRecyclerView rvVisitRecord, SwipeRefreshLayout srlVisitRecord) {
        super(bindingComponent, root, localFieldCount);
        this.rvVisitRecord = rvVisitRecord;
        this.srlVisitRecord = srlVisitRecord;
    }
}
