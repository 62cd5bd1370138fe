/*
 * Binds the order-count layout: it finds the views once, writes the count into titleText and sends
 * clicks on actionText to the current ClickHandler. Each setter stores its variable, sets its
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and applies only the steps whose bits are set. The handler is never pushed into a view, because
 * onItemClick reads the field on every click.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.ItemClickCallback;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class OrderCountBindingImpl extends OrderCountBinding implements ItemClickCallback.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 3 to 6 of the array that mapBindings returns, which the
        // private constructor casts to the superclass view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297482, 3);
        sViewsWithIds.put(R.id.cl_equipment_order_btn, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.accept_equipment_count, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OrderCountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderCountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickCallback(this, 1);
        // Invalidating last marks the first pass, so the listener is attached and the count is
        // shown even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the first-pass bit. It makes executeBindings() set the title text and attach the action
                // listener.
                mDirtyFlags = 0x4L;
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
        if (16 == variableId) {
            setHandler((ClickHandler) variable);
        }
        else if (19 == variableId) {
            setCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings has no step for that bit alone, so the new handler takes
     * effect at the next click without any view update.
     */
    public void setHandler(@Nullable ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during the apply
        // steps sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler handler = this.handler;
        java.lang.String countJavaLangObjectNullInt0JavaLangStringCount = null;
        int count = this.count;

        if ((dirtyFlags & 0x6L) != 0) {


                // read String.valueOf(count)
                countJavaLangObjectNullInt0JavaLangStringCount = java.lang.String.valueOf(count);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countJavaLangObjectNullInt0JavaLangStringCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionText.setOnClickListener(mCallback1);
        }
    }
    // listener callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {
        ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): count
        flag 2 (0x4L): null
    flag mapping end*/
}
