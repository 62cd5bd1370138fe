/*
 * Binds a layout whose root ConstraintLayout holds a LuRecyclerView and an included store-info
 * layout, and forwards this binding's two variables into that included child binding. Each setter
 * stores its value, ORs in a dirty bit (presenter 0x1, storeDetail 0x2) and requests a rebind.
 * invalidateAll sets the full-rebind bit 0x4 instead. executeBindings copies and clears the bits
 * under the lock, pushes only the changed variables into the child, then runs the child's bindings
 * in the same pass. Invalidation, pending-work checks and the lifecycle owner are passed on to the
 * child as well.
 */
package com.meltara.quickpush.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class StoreDetailBinding3 extends AbstractStoreDetailBinding {


    /**
     * Describes the single include at root slot 0: its binding goes into slot 1 of the mapped
     * array. The size 3 matches the three slots the constructor reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"merchant_store_info"},
                new int[]{1},
                new int[]{R.layout.merchant_store_info});
        viewsWithIds = new SparseIntArray();
        // The view with this id is mapped to slot 2, which the constructor casts to LuRecyclerView
        // for the base class.
        viewsWithIds.put(2131297485, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final StoreDetailBinding4 storeInfoInclude;

    /**
     * Starts as all ones, so a pass is pending even before the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long dirtyFlags = -1L;

    public StoreDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, slot 1 the included
        // binding, and slot 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private StoreDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LuRecyclerView) bindings[2]
        );
        this.storeInfoInclude = (StoreDetailBinding4) bindings[1];
        // Registers the included binding as contained in this one, so its rebinds are driven
        // through this binding.
        setContainedBinding(this.storeInfoInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root, now that a direct
        // reference is held.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. The value 4 is the full-rebind bit, and both masks
            // in executeBindings (0x6 and 0x5) include it, so both variables are pushed on the
            // next pass.
            this.dirtyFlags = 4L;
        }
        // The child is invalidated too, so its own views are rewritten even when neither forwarded
        // variable changes.
        this.storeInfoInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child also counts, because executeBindings runs the child's bindings
        // as part of this pass.
        if (this.storeInfoInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 16 and 14 are the variable ids for presenter and storeDetail. Any other id returns
        // false, so the caller learns that this layout has no such variable.
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        } else if (14 == variableId) {
            setStoreDetail((StoreDetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(@Nullable ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setStoreDetail(@Nullable StoreDetailBean storeDetail) {
        this.storeDetail = storeDetail;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.storeInfoInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock. A setter that runs after this point
            // sets a fresh bit that survives for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClickHandler presenter = this.presenter;
        StoreDetailBean storeDetail = this.storeDetail;
        // 0x6 is the storeDetail bit 0x2 plus the full-rebind bit 0x4. For example, after only
        // setPresenter the flags are 0x1, so this test fails and only the presenter is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.storeInfoInclude.setStoreDetail(storeDetail);
        }
        // 0x5 is the presenter bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.storeInfoInclude.setPresenter(presenter);
        }
        // Runs the child's pending bindings now, so the included views show the pushed values in
        // this same frame.
        executeBindingsOn(this.storeInfoInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

}
