/*
 * Binds a main layout that holds a bottom navigation view and a view pager, passing both to the
 * parent and keeping the constraint root privately. No variables are declared, so setVariable
 * refuses all ids and executeBindings only clears the flags. The binding's whole job is the view
 * lookup done in the constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The navigation view takes slot 1 and the pager slot 2. With the root in slot 0, the
        // mapped array has three entries.
        sViewsWithIds.put(R.id.bnv_main, 1);
        sViewsWithIds.put(R.id.vp_main, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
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
    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count passed to mapBindings must be at least the highest slot plus one, here 3, or
        // the casts below would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * 私有构造方法
     */
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.support.design.widget.BottomNavigationView) bindings[1],
                (com.meltara.quickpush.widge.viewGroup.NoScrollViewPager) bindings[2]);
        // 成员变量赋值
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // 布局与xml绑定
        setRootTag(root);
        // 通知更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Clearing the field under the lock is what lets hasPendingBindings return false after the
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
