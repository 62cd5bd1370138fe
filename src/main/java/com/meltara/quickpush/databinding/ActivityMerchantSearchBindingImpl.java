/*
 * Concrete binding for the search screen layout. The public constructor maps the inflated tree
 * into a four-slot array, and the private one picks views out of it by slot. The layout declares
 * no variables and no observed fields, so the dirty-flag methods only track invalidation, and a
 * rebind only consumes the flag and changes no view.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.meltara.quickpush.R;

public class ActivityMerchantSearchBindingImpl extends ActivityMerchantSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are view ids and values are indexes into the array built by mapBindings; slot 0
        // holds the root, and slot 1 has no id entry here.
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    // runtime
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
    // 状态变量
    private long dirtyFlags = -1L;

    /**
     * 构造方法
     */
    public ActivityMerchantSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the array size, covering slots 0 to 3 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * 私有构造方法
     */
    private ActivityMerchantSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.meltara.quickpush.widge.recyclerview.LuRecyclerView) bindings[3],
                (android.support.v4.widget.SwipeRefreshLayout) bindings[2]);
        // 成员变量赋值
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        // 布局与xml绑定
        setRootTag(root);
        // 通知更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough because, with no variables, only a full invalidation can make
                // a binding pending.
                dirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock; nothing else follows because no view
            // depends on data.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
