/*
 * Binds a layout holding three view stubs. The constructor wraps stub1 to stub3 in ViewStubProxy
 * objects, links each proxy to this binding and schedules a pass. executeBindings has no
 * expressions of its own and only runs the pending bindings of stubs that have already been
 * inflated and produced a binding. setViewModel stores the ClickHandler but sets no dirty bit and
 * requests no rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ViewStubsBindingImpl extends ViewStubsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.stub1, 1);
        viewsWithIds.put(R.id.stub2, 2);
        viewsWithIds.put(R.id.stub3, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ViewStubsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three stubs at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ViewStubsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each stub proxy wraps the slot of its own id: firstStub stub1, secondStub stub2, thirdStub
        // stub3.
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[1])
                , new ViewStubProxy((ViewStub) bindings[2])
                , new ViewStubProxy((ViewStub) bindings[3])
        );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links each proxy back to this binding, so the binding of its inflated layout is tied to
        // this one.
        this.firstStub.setContainingBinding(this);
        this.secondStub.setContainingBinding(this);
        this.thirdStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 only. executeBindings runs the same steps whatever bits are set.
            dirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted, and other ids return false.
        if (16 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // getBinding is null until the stub is inflated, so uninflated stubs are skipped.
        // executeBindingsOn runs the inflated child binding's pending work in this same pass.
        if (firstStub.getBinding() != null) {
            executeBindingsOn(firstStub.getBinding());
        }

        if (secondStub.getBinding() != null) {
            executeBindingsOn(secondStub.getBinding());
        }

        if (thirdStub.getBinding() != null) {
            executeBindingsOn(thirdStub.getBinding());
        }
    }
}
