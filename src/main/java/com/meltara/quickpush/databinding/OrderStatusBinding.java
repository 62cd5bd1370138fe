/*
 * Binds the order-status layout: it attaches one click listener to actionButton and shows
 * statusData in descText. Each setter stores its variable, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose bits are set. Clicks reach onItemClick, which forwards them to whatever handler is
 * set at that moment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClickableTextBuilder;

public class OrderStatusBinding extends OrderStatusBaseBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the container, icon and title slots 3 to 5 by view ID; the constructor reads slot 0 as
     * the root and slots 1 and 2 as descText and actionButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_order_status, 3);
        sViewsWithIds.put(R.id.order_status_icon, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 4 before any pass runs, so the
     * first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener actionClickListener;

    public OrderStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (ConstraintLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        this.actionClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass: executeBindings sets the listener, and 6 & 4
            // = 4 makes it set the text too.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 16 goes to setClickHandler and ID 3 to setStatusData; any other ID returns false, so
        // the caller knows this layout has no such variable.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        } else if (3 == variableId) {
            setStatusData((ClickableTextBuilder) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.handler = ClickHandler;
        synchronized (this) {
            // Bit 1 leads to no view update in executeBindings, because onItemClick reads handler
            // on every click; the requested pass only clears the flag.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setStatusData(@Nullable ClickableTextBuilder statusData) {
        this.statusData = statusData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step keeps a setter that runs during the
            // pass from losing its bit; it sets a fresh bit and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickHandler handler = this.handler;
        ClickableTextBuilder statusData = this.statusData;

        // Bit 1: click handler, bit 2: status data, bit 4: full rebind
        long statusDataDirtyFlags = 6L & dirtyFlags;

        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        // For example, after setStatusData alone the flags are 2 and 6 & 2 = 2, so the text
        // updates; after setClickHandler alone they are 1 and 6 & 1 = 0, so nothing is rebound.
        if ((statusDataDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descText, statusData);
        }

    }

    @Override
    public final void onItemClick(int viewId, View v) {
        ClickHandler handler = this.handler;
        if (handler != null) {
            handler.onClick(v);
        }
    }
}
