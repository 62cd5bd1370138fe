/*
 * Binds one store-activation list row from two variables, a row position and a
 * StoreActivationListInfo. Each setter stores its value, ORs its own dirty bit and asks for a
 * rebind. invalidateAll sets the catch-all bit instead. executeBindings takes and clears the bits
 * under a lock, then runs only the branches whose bits are set. The store name goes to
 * storeNameText, and the root layout margin depends on whether the row is at position 0.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListInfo;
import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class ItemStoreActivationBindingImpl extends ItemStoreActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
     * constructor reads them as the root layout and storeNameText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_item_store_icon, 2);
        sViewsWithIds.put(R.id.cl_fail_result_info, 3);
        sViewsWithIds.put(R.id.ll_fail_result_info, 4);
        sViewsWithIds.put(R.id.tv_fail_result_info, 5);
        sViewsWithIds.put(R.id.tv_activation_ing_tips, 6);
        sViewsWithIds.put(R.id.tv_settle_type, 7);
        sViewsWithIds.put(R.id.tv_activation, 8);
    }

    // dirty bits: 0x1 position, 0x2 storeActivationListInfo, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ItemStoreActivationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the bindings array size, one more than the highest slot (8) used by
        // the map and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemStoreActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parameter order of the superclass constructor; a mismatch
        // throws ClassCastException at inflation. localFieldCount is 0 because no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            , (RoundCornerImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the layout tag that mapBindings used to find the view, for storeNameText and,
        // below, the root.
        this.storeNameText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every branch, whatever was set before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, so pending single-variable bits
                // are dropped. The 0x4 bit alone makes executeBindings() rebuild everything.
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
        // Only these two ids are accepted. Any other id returns false, so the caller can tell this
        // binding has no such variable.
        if (25 == variableId) {
            // Casting Object to int unboxes an Integer, so passing null here throws
            // NullPointerException.
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setStoreActivationListInfo((StoreActivationListInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // ORing keeps bits already pending from the other setter, so both changes are applied
            // in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setStoreActivationListInfo(@Nullable StoreActivationListInfo StoreActivationListInfo) {
        this.storeActivationListInfo = StoreActivationListInfo;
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
            // Taking the flags and zeroing them under the same lock means a setter called during
            // this pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        int positionInt = position;
        float androidDimenCommonMargin = 0;
        java.lang.String storeActivationListInfoStoreName = null;
        boolean positionInt0 = false;
        StoreActivationListInfo storeActivationListInfo0 = storeActivationListInfo;

        // 0x5 is the position bit 0x1 or the catch-all bit 0x4. For example, after only
        // setPosition the flags are 0x1, so the margin branches run and the 0x6 name branches are
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // read position == 0
                positionInt0 = positionInt == 0;

                // The 0x10 and 0x8 bits record which branch was taken; nothing later in this
                // method reads them.
                if (positionInt0) {
                        // is true
                        dirtyFlags |= 0x10L;
                }
                else {
                        // is false
                        dirtyFlags |= 0x8L;
                }
        }


        if ((dirtyFlags & 0x5L) != 0) {
                // the first item gets the larger margin
                if (positionInt0) {
                    // getDimension returns pixels, so position 0 gets the common_margin_20 size
                    // and every other position gets common_margin_10.
                    androidDimenCommonMargin = this.mRootLayout.getResources().getDimension(R.dimen.common_margin_20);
                } else {
                    androidDimenCommonMargin = this.mRootLayout.getResources().getDimension(R.dimen.common_margin_10);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null info object the name stays null and storeNameText is set with null.
                if (storeActivationListInfo0 != null) {
                    // read storeActivationListInfo.storeName
                    storeActivationListInfoStoreName = storeActivationListInfo0.getStoreName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeActivationListInfoStoreName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on the same 0x5 condition as the margin lookup, so the value passed here was
            // always just computed.
            BaseViewModel.setLayoutMargin(this.mRootLayout, androidDimenCommonMargin);
        }
    }
}
