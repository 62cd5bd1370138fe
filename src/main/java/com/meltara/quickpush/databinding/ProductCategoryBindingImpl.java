/*
 * Binds a product category's name into a TextView inside a LinearLayout row, and exposes a
 * recycler view and a top view that are found by id but never written here. Setting the category
 * marks bit 0x2 and requests a rebind; executeBindings then reads the name once and sets the text.
 * No fields are observed, so edits inside the category bean show up only when setProductCategory
 * is called again.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;

public class ProductCategoryBindingImpl extends ProductCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 come from these ids; slots 0 and 1 are the root and the bound name view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.rv_product, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;

    public ProductCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (com.meltara.quickpush.widge.recyclerview.LuRecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 goes to setMode and id 14 to setProductCategory, and other ids return false. The
        // int cast unboxes, so null for id 25 throws NullPointerException.
        if (25 == variableId) {
            setMode((int) variable);
        }
        else if (14 == variableId) {
            setProductCategory((com.meltara.quickpush.ui.clue.model.bean.ProductCategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(int mode) {
        this.itemType = mode;
    }
    public void setProductCategory(@Nullable com.meltara.quickpush.ui.clue.model.bean.ProductCategoryBean category) {
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Bits are taken and cleared under the lock so that a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryName = null;
        com.meltara.quickpush.ui.clue.model.bean.ProductCategoryBean category = this.category;

        // 0x6 covers both the category bit and the invalidate-all bit; a null category leaves the
        // name null, which clears the text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }
    // dirty flags: 0x2L category changed, 0x4L rebind everything; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
