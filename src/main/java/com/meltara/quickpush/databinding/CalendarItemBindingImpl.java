/*
 * Shows one DateBean's label in a single TextView inside a ConstraintLayout root. The constructor
 * maps the two views and marks the binding dirty. setCalendarDay, or setVariable with id 14,
 * stores a day and sets a dirty bit. A later executeBindings pass takes and clears the flags under
 * the lock, then writes the label. mDirtyFlags is the state that setters and the rebind pass
 * share.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.widge.view.calender.DateBean;

public class CalendarItemBindingImpl extends CalendarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView dateLabel;

    public CalendarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 2-slot array, with slot 0 the root layout and
        // slot 1 the date label, for the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CalendarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateLabel = (android.widget.TextView) bindings[1];
        this.dateLabel.setTag(null);
        setRootTag(root);
        // Starting with everything dirty means the first pass writes the label even if no day is
        // ever set, which leaves it null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, while bit 0x1 marks a new calendar day;
                // assigning 0x2 replaces any bits set before.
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
        // Only variable id 14 is accepted. Any other id returns false, so the caller can tell the
        // variable was not taken by this binding.
        if (14 == variableId) {
            setCalendarDay((DateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalendarDay(@Nullable DateBean CalendarDay) {
        this.mCalendarDay = CalendarDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // This only schedules a rebind, so several setter calls before the next frame fold into
        // one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter that runs during this pass
            // sets a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String calendarDayLabel = null;
        com.meltara.quickpush.widge.view.calender.DateBean calendarDay = mCalendarDay;

        // Mask 0x3 catches either a new day (0x1) or a full invalidate (0x2). With a null day the
        // label stays null, and the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (calendarDay != null) {
                    // read CalendarDay.label
                    calendarDayLabel = calendarDay.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, calendarDayLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
