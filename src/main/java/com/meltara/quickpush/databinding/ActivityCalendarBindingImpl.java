/*
 * Binds the calendar screen's variables to its views. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * object lock, then pushes only what changed: the enabled flag goes to the confirm button, and the
 * bean's month and range limits go to the calendar view. On a full refresh it also attaches the
 * click listener. Clicks arrive in onItemClick, which forwards the view to whatever ClickHandler
 * is set at that moment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ValueConverter;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.datacenter.model.bean.CalendarBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.calender.CalendarView;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the button layout is found by id, into slot 3 of the four-slot bindings array. Slot
        // 0 is the root, and slots 1 and 2 hold the tagged calendar view and button.
        sViewsWithIds.put(R.id.rl_calendar_btn_layout, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x8, so the binding
     * reads as pending from the start.
     */
    private long mDirtyFlags = -1L;
    public ActivityCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (CalendarView) bindings[1]
            , (ConstraintLayout) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.confirmButton.setTag(null);
        this.calendarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new PositionClickListener(this, 1);
        // Comes after clickCallback is created, because the full refresh it schedules attaches
        // that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and it is part of every mask executeBindings tests:
                // 0xa, 0xc and 0x8.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the numeric variable id. An unknown id returns false, and a value of the
        // wrong type fails its cast.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (7 == variableId) {
            setDateSelected((Boolean) variable);
        }
        else if (14 == variableId) {
            setCalendarBean((CalendarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // No update mask tests 0x1 alone. A new handler takes effect because onItemClick reads
            // the field at each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDateSelected(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCalendarBean(@Nullable CalendarBean calendarBean) {
        this.calendarBean = calendarBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int calendarBeanMaxMonth = 0;
        boolean javaLangBooleanEnabledBooleanUnbox = false;
        int calendarBeanMaxRange = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = this.clickHandler;
        Boolean enabled = this.enabled;
        CalendarBean calendarBean = this.calendarBean;
        // Mask 0xa is the enabled bit 0x2 or the full-refresh bit 0x8. safeUnbox turns a null
        // Boolean into false, so an unset flag leaves the confirm button disabled.
        if ((dirtyFlags & 0xaL) != 0) {
                // read ViewDataBinding.safeUnbox(enabled)
                javaLangBooleanEnabledBooleanUnbox = ViewDataBinding.safeUnbox(enabled);
        }
        // Mask 0xc is the bean bit 0x4 or 0x8. With a null bean both limits stay 0, and the
        // calendar view is still given 0 and 0.
        if ((dirtyFlags & 0xcL) != 0) {
                if (calendarBean != null) {
                    // read calendarBean.maxMonth
                    calendarBeanMaxMonth = calendarBean.getMaxMonth();
                    // read calendarBean.maxRange
                    calendarBeanMaxRange = calendarBean.getMaxRange();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setEnabled(javaLangBooleanEnabledBooleanUnbox);
        }
        // The listener is attached only on a full refresh, since clickCallback is final and never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ValueConverter.setCalendarInfo(this.calendarView, calendarBeanMaxMonth, calendarBeanMaxRange);
        }
    }

    /**
     * Ignores the position. The view goes to the handler, which is read once into a local, and a
     * click with no handler set is dropped.
     */
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        ClickHandler clickHandler = this.clickHandler;
        boolean jAVA_LANG_BOOLEANSafeUnboxClickHandler = false;
        // clickHandler != null
        jAVA_LANG_BOOLEANSafeUnboxClickHandler = (clickHandler) != (null);

        if (jAVA_LANG_BOOLEANSafeUnboxClickHandler) {
            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
