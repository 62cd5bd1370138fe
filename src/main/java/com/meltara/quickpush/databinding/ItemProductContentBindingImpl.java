/*
 * Binds a CurProductBean's name into a layout whose root view is the text view itself.
 * Construction invalidates everything so the first pass writes the text. setCurProduct marks bit
 * 0x1 and asks for a rebind, and executeBindings takes and clears the bits under the lock before
 * setting the text.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.ui.clue.model.bean.CurProductBean;

public class ItemProductContentBindingImpl extends ItemProductContentBinding  {

    // include
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // sparseViews
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, since the only view is the root.
        sViewsWithIds = null;
    }

    public ItemProductContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has one slot, the root, which is also tvProductName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProductContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // binding数据
        this.tvProductName.setTag(null);
        setRootTag(root);

        // invalidateAll
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, discarding the all-ones start value, so the first
                // executeBindings reads the name.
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
        // Id 14 is the only one accepted and matches the id setCurProduct passes to
        // notifyPropertyChanged; other ids return false.
        if (14 == variableId) {
            setCurProduct((CurProductBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setCurProduct(@Nullable CurProductBean curProduct) {
        this.curProduct = curProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, because the base constructor was given a count of 0, so this
        // always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String curProductName = null;
        com.meltara.quickpush.ui.clue.model.bean.CurProductBean curProduct = this.curProduct;

        // Either pending bit, 0x1 from the setter or 0x2 from invalidateAll, gives a non-zero
        // result with 0x3 and rewrites the text; a null curProduct writes null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (curProduct != null) {
                    // read curProduct.name
                    curProductName = curProduct.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, curProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
