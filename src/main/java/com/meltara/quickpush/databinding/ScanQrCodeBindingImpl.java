/*
 * Binds the scan-QR-code layout. The constructor finds and stores the views, then schedules a
 * first bind, in which executeBindings attaches one click listener to the scan button. Clicks come
 * back through onItemClick, which forwards them to whichever ClickHandler is stored at that
 * moment, so replacing the handler needs no listener change. A long of dirty flags, read and
 * cleared under the object lock, records the work still pending: bit 0x1 for a new handler and bit
 * 0x2 for the one-time listener setup.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ScanQrCodeBindingImpl extends ScanQrCodeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array. Slots 0 and 1 are not
        // listed, so they are filled from the layout's binding tags; the constructor reads them as
        // the root layout and the scan button.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_qr_code, 2);
        viewsWithIds.put(R.id.image_icon, 3);
        viewsWithIds.put(R.id.scan_tip, 4);
        viewsWithIds.put(R.id.time_tip, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;
    @Nullable
    private final View.OnClickListener callback;

    public ScanQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ScanQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.meltara.quickpush.widge.view.SingleClickButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mainLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.buttonScan.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
        // The field initializer has already set every flag, but this call replaces them with 0x2,
        // so the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the click handler variable
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Only bit 0x1 is set here, so the listener is not reattached; it reads
            // this.clickHandler at click time instead. Before the first bind the flags become 0x3,
            // and after it they become 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = this.clickHandler;
        // This is true only after a full invalidation; flags of 0x1 alone leave the views
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonScan.setOnClickListener(this.callback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {
        boolean clickHandlerJavaLangObjectNull = false;
        com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = this.clickHandler;



        // A null handler is a normal state, so a click before setClickHandler, or after it is set
        // to null, does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler)!=(null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onClick(view);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are bound (localFieldCount is 0), so this always returns false and
        // no field change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
