/*
 * Renders a DateBean as a day cell. The root background takes the range colour, and the title
 * shows the range status text with its visibility driven by the range-endpoint flag. The subtitle
 * shows the display text in the day colour. setCalendarDay, or setVariable with id 14, stores the
 * day and sets a dirty bit. executeBindings later reads every field from that one snapshot and
 * writes all five view properties together.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel;
import com.meltara.quickpush.ui.hardware.model.bean.ResourceId;

public class HardwareItemBindingImpl extends HardwareItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView title;
    @NonNull
    private final android.widget.TextView subtitle;

    public HardwareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root layout, 1 the title and 2 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HardwareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Once mapBindings has found the views, their binding tags have served their purpose, so
        // each one is cleared.
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the new-day bit; either one alone is enough
                // to pass the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted, and the cast assumes the caller passes a DateBean or null for
        // it.
        if (14 == variableId) {
            setCalendarDay((com.meltara.quickpush.widge.view.calender.DateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalendarDay(@Nullable com.meltara.quickpush.widge.view.calender.DateBean CalendarDay) {
        this.mCalendarDay = CalendarDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // The rebind is only requested here; executeBindings runs later, so setting the day
        // several times in a row costs one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the day is null: both colours 0, both texts null and the
        // endpoint flag false.
        int calendarDayDayColor = 0;
        int calendarDayRangeColor = 0;
        java.lang.String calendarDayDisplayText = null;
        boolean calendarDayIsRangeEndpoint = false;
        java.lang.String calendarDayRangeStatusText = null;
        com.meltara.quickpush.widge.view.calender.DateBean calendarDay = mCalendarDay;
        com.meltara.quickpush.ui.hardware.model.bean.ResourceId calendarDayDayColorId = null;
        com.meltara.quickpush.ui.hardware.model.bean.ResourceId calendarDayRangeColorId = null;

        // The two ResourceId.wrap calls run even with a null day. They then wrap the 0 defaults,
        // so the colour adapters below still receive whatever wrap builds from 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (calendarDay != null) {
                    // read CalendarDay.isRangeEndpoint
                    calendarDayIsRangeEndpoint = calendarDay.isRangeEndpoint();
                    // read CalendarDay.rangeStatusText
                    calendarDayRangeStatusText = calendarDay.getRangeStatusText();
                    // read CalendarDay.displayText
                    calendarDayDisplayText = calendarDay.getDisplayText();
                    // read CalendarDay.dayColor
                    calendarDayDayColor = calendarDay.getDayColor();
                    // read CalendarDay.rangeColor
                    calendarDayRangeColor = calendarDay.getRangeColor();
                }
                // read ResourceId.wrap(CalendarDay.dayColor)
                calendarDayDayColorId = ResourceId.wrap(calendarDayDayColor);
                // read ResourceId.wrap(CalendarDay.rangeColor)
                calendarDayRangeColorId = ResourceId.wrap(calendarDayRangeColor);
        }
        // All five updates share mask 0x3, so any new day rewrites the background, the title text
        // and visibility, and the subtitle text and colour, even when only one of those values
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            BaseViewModel.setBackgroundResource(this.rootLayout, calendarDayRangeColorId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, calendarDayRangeStatusText);
            // The endpoint flag goes to ImageBindings.setViewVisibilityByState for the title,
            // after the title text has been set from the range status text.
            com.meltara.quickpush.binding.ImageBindings.setViewVisibilityByState(this.title, calendarDayIsRangeEndpoint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, calendarDayDisplayText);
            BaseViewModel.setTextColor(this.subtitle, calendarDayDayColorId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
