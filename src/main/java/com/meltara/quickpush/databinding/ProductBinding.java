/*
 * Shows a ProductsBean's brand and product name in two text views of a RelativeLayout row.
 * setProduct stores the bean, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings reads and clears the bits and copies both names into their text views. There is
 * no id map, so every view it touches is found by its binding tag alone.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.ProductsBean;

public class ProductBinding extends AbstractProductBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because no view here is referenced only by id; mapBindings finds all three
     * views through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;

    public ProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, 1 the brand text and 2 the product
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandText.setTag(null);
        this.productNameText.setTag(null);
        setRootTag(root);
        // invalidate flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x2 falls within the 0x3 mask. The first pass therefore writes
                // null names to both texts when no product has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the only variable id this row accepts; any other id returns false.
        if (15 == variableId) {
            setProduct((ProductsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductsBean product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since 0 local fields were passed up, so no field
        // change ever needs a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductsBean product = this.product;
        String productBrandName = null;
        String productProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null product leaves both names null, and so does a product whose names are
                // null. The bean's getters are called only when the bean is non-null.
                if (product != null) {
                    // read product.getBrandName()
                    productBrandName = product.getBrandName();
                    // read product.getProductName()
                    productProductName = product.getProductName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.brandText, productBrandName);
            TextViewBindingAdapter.setText(this.productNameText, productProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
