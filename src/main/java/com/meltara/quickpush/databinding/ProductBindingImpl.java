/*
 * Shows a product's name in a layout whose root view is itself the text view. The constructor maps
 * that single view, marks it dirty and requests a rebind. setProduct or setVariable with id 14 set
 * a dirty bit and request another rebind. executeBindings reads and clears the bits under the lock
 * before writing the text.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.ui.clue.model.bean.ProductBean;

public class ProductBindingImpl extends ProductBinding2  {

    // include
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // sparseViews
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id; the only slot, 0, holds the root found through its tag.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView productName;

    public ProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // binding数据
        this.productName = (android.widget.TextView) bindings[0];
        this.productName.setTag(null);
        setRootTag(root);

        // invalidateAll
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass write the name even before any product is set.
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
        // Any id other than 14 leaves the product unchanged and returns false.
        if (14 == variableId) {
            setProduct((ProductBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductBean product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags while holding the lock keeps a concurrent setProduct from being
            // lost: it marks a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        com.meltara.quickpush.ui.clue.model.bean.ProductBean product = this.product;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product writes null, so the view shows no name.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
