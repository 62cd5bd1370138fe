/*
 * Binds a CurProductBean's parent name into a text view kept private to this class, alongside the
 * viewTop view held by the base class. The constructor maps three views and invalidates.
 * setCurProduct raises bit 0x1 and requests a rebind, and executeBindings clears the bits under
 * the lock and writes the text if either bit was set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.clue.model.bean.CurProductBean;

public class ItemProductTitleBindingImpl extends ItemProductTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only viewTop, in slot 2, is found by id. Slot 0 is the root and slot 1 the parent name
        // text; the count of 3 passed to mapBindings covers all three.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView parentNameText;

    public ItemProductTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The parent name text is stored in a private field here rather than passed to the base
        // constructor, so only this class binds it.
        this.parentNameText = (TextView) bindings[1];
        this.parentNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, so any pending 0x1 bit is folded into a full
                // rebind.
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
        // Id 14 goes to setCurProduct; any other id only returns false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String curProductParentName = null;
        CurProductBean curProduct = this.curProduct;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is written; a
        // null curProduct writes null to parentNameText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (curProduct != null) {
                    // read curProduct.parentName
                    curProductParentName = curProduct.getParentName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.parentNameText, curProductParentName);
        }
    }
    // dirty flags: 0x1L curProduct changed, 0x2L rebind everything; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
