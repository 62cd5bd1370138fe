package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class ViewStubBinding extends ViewStubBaseBinding {

    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Right maps to slot 1 and left to slot 2. The constructor reads bindings[2] for the left
        // stub.
        sViewsWithIds.put(R.id.view_stub_right, 1);
        sViewsWithIds.put(R.id.view_stub_left, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bits of the values that changed since the last binding pass
    private long mDirtyFlags = -1L;

    public ViewStubBinding(@Nullable android.databinding.e bindingComponent, @NonNull View root) {
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewStubBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , new android.databinding.q((android.view.ViewStub) bindings[2])
                , new android.databinding.q((android.view.ViewStub) bindings[1])
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both stub wrappers receive this binding before a(root) and d() run.
        viewStubLeft.a(this);
        viewStubRight.a(this);
        a(root);
        d();
    }

    @Override
    public void d() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // bind the inflated stubs' own bindings as well
        if (viewStubLeft.a() != null) {
                // This runs on every pass regardless of dirty bits. A stub not yet inflated
                // returns null and is skipped.
                a(viewStubLeft.a());
        }
        if (viewStubRight.a() != null) {
                a(viewStubRight.a());
        }
    }
}
