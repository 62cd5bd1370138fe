/*
 * Loads a StoreRemarksPic's url into the picView image through ImageBindings.loadRoundImage;
 * deleteImage is mapped but never bound here. The constructor maps three views and invalidates.
 * setStoreRemarksPic sets bit 0x1 and requests a rebind, and executeBindings consumes the bits
 * under the lock and loads the image when either bit was set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic;

public class ItemRemarksPicBindingImpl extends ItemRemarksPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // deleteImage is found by its id in slot 2. picView in slot 1 has no id entry, and slot 0
        // is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete_pic, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemRemarksPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRemarksPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and picView, the views without id entries, have their tags cleared.
        this.picView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, so the first executeBindings after construction calls
                // loadRoundImage even if no picture was ever set.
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
        // Id 15 is the only accepted id; a value under it that is not a StoreRemarksPic fails the
        // cast with ClassCastException.
        if (15 == variableId) {
            setStoreRemarksPic((StoreRemarksPic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreRemarksPic(@Nullable StoreRemarksPic storeRemarksPic) {
        this.storeRemarksPic = storeRemarksPic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the base constructor is 0, so no field is observed and
        // there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreRemarksPic storeRemarksPic = this.storeRemarksPic;
        String storeRemarksPicUrl = null;

        // Both bits fall under mask 0x3: 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, so either one leads to
        // an image load.
        if ((dirtyFlags & 0x3L) != 0) {



                if (storeRemarksPic != null) {
                    // read storeRemarksPic.url
                    storeRemarksPicUrl = storeRemarksPic.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null storeRemarksPic the url stays null, and loadRoundImage still receives
            // picView together with that null url.
            ImageBindings.loadRoundImage(this.picView, storeRemarksPicUrl);
        }
    }
    // dirty flags: 0x1L storeRemarksPic changed, 0x2L rebind everything; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
