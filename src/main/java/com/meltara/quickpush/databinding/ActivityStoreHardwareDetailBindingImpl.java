/*
 * Connects the store hardware views to two variables. The store name is written into the label
 * during a binding pass, while the presenter is only consulted when the button is clicked. Setters
 * and invalidateAll raise bits in mDirtyFlags under the lock and request a rebind. executeBindings
 * later takes and clears those bits and applies only what they mark. The button gets a single
 * PositionClickListener, built once in the constructor, which routes clicks back to onItemClick.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;

/**
 * Binds activity_store_hardware_detail: the store name text from storeName, and the add button to
 * the presenter.
 */
public class ActivityStoreHardwareDetailBindingImpl extends ActivityStoreHardwareDetailBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_store_hardware_detail, 1);
        sViewsWithIds.put(R.id.rv_store_hardware, 2);
        sViewsWithIds.put(R.id.srl_store_hardware, 3);
        sViewsWithIds.put(R.id.tv_store_name, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityStoreHardwareDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the four views with ids at the indexes listed above,
        // which the private constructor casts in the same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityStoreHardwareDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.meltara.quickpush.widge.recyclerview.LuRecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x2 is set, yet executeBindings counts it for the label
                // too, so the name is rewritten along with the listener.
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
        // Id 16 routes to setPresenter and 26 to setStoreName. Any other id returns false, telling
        // the caller the value was not taken.
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (26 == variableId) {
            setStoreName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the presenter: the button's listener reads it at click time.
     */
    @Override
    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setStoreName(@Nullable java.lang.String storeName) {
        this.storeName = storeName;
        synchronized(this) {
            // OR-ing keeps bits already pending, such as a full rebind that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Copying and zeroing under the lock means a setter that runs after this point
            // re-marks its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeName = this.storeName;

        // 0x3 is storeName (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setStoreName alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
            // the label is set. The 0x2 test below then fails, and the button keeps its existing
            // listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeName);
        }
        // The listeners never change, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnStoreHardwareDetail.setOnClickListener(mCallback1);
        }
    }

    /**
     * Every click target goes to the same handler, which tells them apart by the view. With no
     * handler set the click is dropped.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // The field is read once into a local, so the null check and the call see the same
        // presenter.
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        if (presenter != null) {
            presenter.onClick(v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeName
        flag 1 (0x2L): null
    flag mapping end*/
}
