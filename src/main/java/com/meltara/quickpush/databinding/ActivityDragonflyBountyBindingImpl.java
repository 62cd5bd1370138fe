/*
 * Wires the bounty-list layout to its presenter and its selected time range. Each setter stores
 * its variable, sets a dirty bit (0x1 for presenter, 0x2 for selectedTime), notifies observers and
 * requests a rebind. invalidateAll sets 0x4 instead, which stands for a full refresh.
 * executeBindings takes and clears the bits under the monitor, then updates only what they cover:
 * the click listener on both time layouts for mask 0x5, and the formatted range text for mask 0x6.
 * A reusable PresenterClickListener forwards clicks to the current presenter.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.merchant.model.bean.SelectedTimeBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ActivityDragonflyBountyBindingImpl extends ActivityDragonflyBountyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id table fills slots 5 to 11. Slot 0 and slots 1 to 4 are found by binding tag and
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.line_top_merchant_dragonfly, 5);
        sViewsWithIds.put(R.id.cl_merchant_dragonfly, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.logo_image, 8);
        sViewsWithIds.put(R.id.line_merchant_dragonfly, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView timeText;
    /**
     * Created on first need in executeBindings and reused afterwards. Each rebind that covers the
     * presenter re-points it at the current presenter.
     */
    private ActivityDragonflyBountyBindingImpl.PresenterClickListener presenterClickListener;
    @NonNull
    private final FrameLayout frameLayout;

    private long mDirtyFlags = -1L;

    public ActivityDragonflyBountyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve slots: 0 to 4 found by binding tag, and 5 to 11 from the id table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ActivityDragonflyBountyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[8]
                , (View) bindings[9]
                , (View) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (LuRecyclerView) bindings[11]
                , (SwipeRefreshLayout) bindings[10]
                , (TextView) bindings[7]
        );
        // Clears the binding tags by which mapBindings found these views.
        this.startTimeLayout.setTag(null);
        this.endTimeLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is neither variable's own bit but falls inside both masks 0x5 and 0x6, so the
            // next pass rebuilds both the listener and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable doesn't belong to this
        // layout.
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        } else if (14 == variableId) {
            setSelectedTime((SelectedTimeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 falls under mask 0x5 only, so the next pass redoes the click listeners. Since
        // 0x1 & 0x6 is 0, the time text is left alone.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSelectedTime(@Nullable SelectedTimeBean selectedTime) {
        this.selectedTime = selectedTime;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 falls under mask 0x6 only, so the next pass rebuilds the time text and keeps the
        // listeners.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the monitor, so a bit set by a setter during this
        // pass survives for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler presenter = this.presenter;
        SelectedTimeBean selectedTime = this.selectedTime;

        ActivityDragonflyBountyBindingImpl.PresenterClickListener presenterOnClickItemAndroidViewViewAndroidViewViewOnClickAndroidxDatabindingViewDataBindingTrue = null;
        String selectedTimeEndTime = null;
        String selectedTimeStartTime = null;
        // With a null presenter the listener stays null, so when the 0x5 block below runs, both
        // layouts have their click listener removed.
        if (((dirtyFlags & 0x5L) != 0) && (presenter != null)) {

            if (presenterClickListener == null) {
                presenterClickListener = new ActivityDragonflyBountyBindingImpl.PresenterClickListener();
            }
            presenterOnClickItemAndroidViewViewAndroidViewViewOnClickAndroidxDatabindingViewDataBindingTrue = presenterClickListener.bind(presenter);
        }
        String timeTextJavaLangStringSelectedTimeGetStartTimeJavaLangStringSelectedTimeGetEndTime = null;
        if ((dirtyFlags & 0x6L) != 0) {


            // A null selectedTime leaves both parts null, and they are still passed as the two
            // format arguments of two_time, start first.
            if (selectedTime != null) {
                // read selectedTime.startTime
                selectedTimeStartTime = selectedTime.getStartTime();
                // read selectedTime.endTime
                selectedTimeEndTime = selectedTime.getEndTime();
            }

            timeTextJavaLangStringSelectedTimeGetStartTimeJavaLangStringSelectedTimeGetEndTime = this.timeText.getResources().getString(R.string.two_time, selectedTimeStartTime, selectedTimeEndTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both layouts share one listener, so the presenter can only tell them apart by the
            // view passed to onClick.
            this.startTimeLayout.setOnClickListener(presenterOnClickItemAndroidViewViewAndroidViewViewOnClickAndroidxDatabindingViewDataBindingTrue);
            this.endTimeLayout.setOnClickListener(presenterOnClickItemAndroidViewViewAndroidViewViewOnClickAndroidxDatabindingViewDataBindingTrue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, timeTextJavaLangStringSelectedTimeGetStartTimeJavaLangStringSelectedTimeGetEndTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class PresenterClickListener implements View.OnClickListener {
        private ClickHandler presenter;

        public ActivityDragonflyBountyBindingImpl.PresenterClickListener bind(ClickHandler pre) {
            this.presenter = pre;
            // Returning null for a null handler lets the caller hand the result straight to
            // setOnClickListener, which then clears clicks.
            return (pre == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The presenter is read at click time, so a later bind redirects clicks without
            // reattaching the listener.
            this.presenter.onClick(view);
        }
    }
}
