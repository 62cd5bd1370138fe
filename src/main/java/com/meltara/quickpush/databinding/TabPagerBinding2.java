/*
 * Binds a layout made of a root ConstraintLayout, a TabLayout, a divider line and a
 * NoScrollViewPager, handing the last three to TabPagerBaseBinding. The layout has no variables or
 * expressions, so this binding only locates views. Its dirty flag exists only so that the first
 * executeBindings pass has something to run and clear.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

public class TabPagerBinding2 extends TabPagerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids map to slots 1 to 3, and slot 0 is the tagged root, which is why mapBindings is
        // asked for 4 slots.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.vp_record_list, 3);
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
    public TabPagerBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * 私有构造方法
     */
    private TabPagerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: line is slot 2, tabLayout is slot 1 and
        // viewPager is slot 3.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[2],
                (com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout) bindings[1],
                (com.meltara.quickpush.widge.viewGroup.NoScrollViewPager) bindings[3]);
        // 成员变量赋值
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is set to null once the root has been read from slot 0.
        this.rootLayout.setTag(null);
        // 布局与xml绑定
        setRootTag(root);
        // 通知更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x1 makes hasPendingBindings return true until the next executeBindings,
                // which resets the flags to 0 without touching any view.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
