/*
 * Binds a TerminalInfoListBean.X to one icon, passing the item's checked image resource to
 * ImageBindings.setImageResUrl. No views are mapped by id; the root and the icon are found through
 * their tags in a two-slot array. The setter ORs bit 1, and invalidateAll sets the catch-all bit
 * 2. executeBindings runs only when either bit is set, reading the resource once and pushing it to
 * the icon.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean;

public class ItemTerminalEscapingOrderViewBindingImpl extends ItemTerminalEscapingOrderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;


    public ItemTerminalEscapingOrderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 slots: index 0 is the root and index 1 is the icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemTerminalEscapingOrderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Clears the layout tag that mapBindings used to find the icon.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 2 alone makes the 3-mask check pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted.
        if (14 == variableId) {
            setTerminalInfo((TerminalInfoListBean.X) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setTerminalInfo(@Nullable TerminalInfoListBean.X terminalInfo) {
        this.terminalInfo = terminalInfo;
        synchronized (this) {
            // ORs bit 1 so several sets before a pass collapse into one update.
            dirtyFlags |= 1L;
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
        long localDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes made during the pass mark the next one.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int checkedResMipmap = 0;
        TerminalInfoListBean.X terminalInfo = this.terminalInfo;
        // 3 is the item bit 1 or the catch-all bit 2. For example, flags of 1 after
        // setTerminalInfo give 1, so the icon is set.
        long flag = localDirtyFlags & 3L;
        if (((flag != 0) && (terminalInfo != null))) {
            // A null item leaves the value at 0.
            checkedResMipmap = terminalInfo.getCheckedResMipmap();
        }
        if (flag != 0) {
            // The int is boxed before the call, so a null item still passes Integer 0 rather than
            // null.
            ImageBindings.setImageResUrl(this.icon, Integer.valueOf(checkedResMipmap));
        }
    }
}
