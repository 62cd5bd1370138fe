/*
 * Binds the payment-type layout, whose only bound behavior is the click on submitButton.
 * mapBindings fills a nine-slot array, the constructor hands the slots to the base class, and
 * invalidateAll schedules a first pass that attaches the listener. After that, clicks go through
 * onItemClick to the current clickHandler, so changing the handler needs no view update.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class PayTypeBinding extends PayTypeBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 2 to 8 by view ID; slot 0 is the root and slot 1 the submit button, the only
     * other slots the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_pay_type, 2);
        sViewsWithIds.put(R.id.equip_qr_code_type, 3);
        sViewsWithIds.put(R.id.rg_equip_qr_code_type, 4);
        sViewsWithIds.put(R.id.rb_equip_xok, 5);
        sViewsWithIds.put(R.id.rb_equip_ytwl, 6);
        sViewsWithIds.put(R.id.cl_pay_qr, 7);
        sViewsWithIds.put(R.id.pay_qr_image, 8);
    }

    /**
     * Bit 1 records a handler change and bit 2 a full rebind; only bit 2 makes executeBindings
     * touch a view.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public PayTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, the highest being the QR image at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PayTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[2], (TextView) bindings[3], (ImageView) bindings[8], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioGroup) bindings[4]);
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks, so setting it is what attaches the
            // submit listener.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // ID 16 is the only variable this layout accepts; any other ID returns false.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // With only bit 1 set, 1 & 2 = 0 and the listener is not set again. No update is
            // needed, because onItemClick reads clickHandler on each click.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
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
            // Reading and zeroing the flags in one locked step means a setter that runs mid-pass
            // keeps its bit for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickHandler clickHandler = this.clickHandler;

        if ((dirtyFlags & 2L) != 0L) {
            this.submitButton.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void onItemClick(int viewId, View v) {
        ClickHandler clickHandler = this.clickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(v);
        }
    }

}
