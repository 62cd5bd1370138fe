/*
 * Concrete binding for the store-info screen, whose bound content is an included
 * merchant_store_info layout. Setting the presenter or the store detail records a dirty bit and
 * requests a rebind. executeBindings then pushes the changed values into the included binding and
 * runs it in the same pass. Invalidation, pending checks and the lifecycle owner are forwarded to
 * that child as well.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ActivityMerchantStoreInfoBindingImpl extends ActivityMerchantStoreInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Two entries match the two binding slots: the root in slot 0 includes
        // merchant_store_info, and that layout's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"merchant_store_info"}, new int[]{1}, new int[]{R.layout.merchant_store_info});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @Nullable
    private final com.meltara.quickpush.databinding.StoreDetailBinding4 storeInfo;
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    // 状态变量
    private long dirtyFlags = -1L;

    /**
     * 构造方法
     */
    public ActivityMerchantStoreInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * 私有构造方法
     */
    private ActivityMerchantStoreInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        // 成员变量赋值
        this.storeInfo = (StoreDetailBinding4) bindings[1];
        setContainedBinding(this.storeInfo);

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
                // Bit 0x4 means full invalidation, 0x1 is the presenter and 0x2 the store detail.
                dirtyFlags = 0x4L;
        }
        this.storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding also makes this one report pending.
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 变量设置
        boolean variableSet = true;
        // 16 selects the presenter and 14 the store detail; any other id returns false and stores
        // nothing.
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else if (14 == variableId) {
            setStoreDetail((StoreDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setStoreDetail(@Nullable StoreDetailBean storeDetail) {
        this.mStoreDetail = storeDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then clear under the lock, so a setter that runs during the pass sets a
            // fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 变量刷新
        ClickHandler presenter = mPresenter;
        StoreDetailBean storeDetail = mStoreDetail;
        // 逻辑判断

        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is the store-detail bit or the full-invalidation bit. After setPresenter
            // alone the flags are 0x1, and 0x1 & 0x6 is 0, so the detail is not pushed again.
            this.storeInfo.setStoreDetail(storeDetail);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is the presenter bit or the full-invalidation bit, so the first pass after
            // construction pushes both values.
            this.storeInfo.setPresenter(presenter);
        }

        // Runs the included binding's pending work right away, so its views reflect the values
        // just pushed.
        executeBindingsOn(storeInfo);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
