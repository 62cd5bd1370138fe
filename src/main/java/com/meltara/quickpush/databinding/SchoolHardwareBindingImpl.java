/*
 * Binds the school-hardware layout. The constructor locates the views, creates two click listeners
 * tagged 1 and 2, and requests a first bind, in which executeBindings attaches them to layoutQr
 * and rootLayout. Clicks return through onItemClick, which passes the view to the ClickHandler
 * stored at that moment, so the handler can be swapped without touching the listeners. Dirty flags
 * guarded by the object lock track pending work: 0x1 for a new handler and 0x2 for the one-time
 * listener setup.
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

public class SchoolHardwareBindingImpl extends SchoolHardwareBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only slots 3 and 4 are found by id. Slots 0 to 2 come from the layout's binding tags,
        // and the constructor reads slot 1 as layoutQr and slot 2 as rootLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.school_hardware_setting, 3);
        viewsWithIds.put(R.id.school_hardware_qr, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;
    @Nullable
    private final View.OnClickListener callbackTwo;
    @Nullable
    private final View.OnClickListener callbackOne;

    public SchoolHardwareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SchoolHardwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.layoutQr.setTag(null);
        this.mainLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        callbackTwo = new PositionClickListener(this, 2);
        // The id given to each listener is the case onItemClick handles: 1 here for layoutQr, and
        // 2 above for rootLayout.
        callbackOne = new PositionClickListener(this, 1);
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
            // This sets only bit 0x1, which executeBindings does not test; the listeners already
            // read this.clickHandler on every click.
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
        ClickHandler clickHandler = this.clickHandler;
        // This is true after invalidateAll, which the constructor calls, so the listeners are set
        // once. A later flag value of 0x1 leaves the views alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.callbackTwo);
            this.layoutQr.setOnClickListener(this.callbackOne);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {
        ClickHandler clickHandler;
        boolean clickHandlerJavaLangObjectNull;
        // Both cases forward the clicked view to the same handler, so the handler must tell the
        // two areas apart by the view. An id other than 1 or 2 is ignored, as is any click while
        // the handler is null.
        switch(id) {
            case 1: {
                clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler)!=(null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            case 2: {
                clickHandler = this.clickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler)!=(null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
