/*
 * Concrete binding for a layout whose children are four ViewStubs. Each stub is wrapped in a
 * ViewStubProxy and linked back to this binding, so a layout inflated from it later gets its own
 * binding. This binding has no variables. Its executeBindings only clears its flag and then runs
 * the bindings of any stubs already inflated.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.meltara.quickpush.R;

public class ActivityPhotoSimpleBindingImpl extends ActivityPhotoSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout; the stub slots are not in stub order, so stub_one is
        // slot 4.
        sViewsWithIds.put(R.id.stub_three, 1);
        sViewsWithIds.put(R.id.stub_two, 2);
        sViewsWithIds.put(R.id.stub_four, 3);
        sViewsWithIds.put(R.id.stub_one, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPhotoSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 4, 2, 1, 3, which are the slots of stub_one, stub_two, stub_three
        // and stub_four in the map above.
        super(bindingComponent, root, 0, new ViewStubProxy((ViewStub) bindings[4]), new ViewStubProxy((ViewStub) bindings[2]), new ViewStubProxy((ViewStub) bindings[1]), new ViewStubProxy((ViewStub) bindings[3]));
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links each proxy to this binding, so whatever a stub inflates is treated as part of it.
        this.stubOne.setContainingBinding(this);
        this.stubTwo.setContainingBinding(this);
        this.stubThree.setContainingBinding(this);
        this.stubFour.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used, since the only cause of a pending rebind is invalidation.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bindings of already inflated stubs are executed along with this one
        if (this.stubOne.getBinding() != null) {
            executeBindingsOn(this.stubOne.getBinding());
        }
        if (this.stubTwo.getBinding() != null) {
            executeBindingsOn(this.stubTwo.getBinding());
        }
        if (this.stubThree.getBinding() != null) {
            executeBindingsOn(this.stubThree.getBinding());
        }
        if (this.stubFour.getBinding() != null) {
            executeBindingsOn(this.stubFour.getBinding());
        }

    }

}
