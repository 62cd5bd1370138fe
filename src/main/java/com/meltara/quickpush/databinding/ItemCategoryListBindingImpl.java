/*
 * Binds a category list item. setStoreViewModel and setClickHandler store their value, set dirty
 * bits 0x1 and 0x2 and request a rebind, and executeBindings writes the view model's store name
 * into tvType. The click listener is attached to tvType only on a full refresh (0x4). onItemClick,
 * the ItemClickCallback method, reads the current handler and view model when it runs and passes
 * them to the handler.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;

public class ItemCategoryListBindingImpl extends ItemCategoryListBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 is the divider, which has an id only; slot 1 is tvType and slot 0 the root.
        sViewsWithIds.put(R.id.line_ver_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvType and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvType.setTag(null);
        // Only the root and tvType tags are reset. The listener is then built before
        // invalidateAll, so it exists when the first full bind attaches it.
        setRootTag(root);
        // listeners
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers both the listener block (mask 0x4) and the text block (mask
                // 0x5).
                mDirtyFlags = 0x4L;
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
        // Ids 15 and 16 match the notifyPropertyChanged calls in the two setters; other ids return
        // false.
        if (15 == variableId) {
            setStoreViewModel((com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel) variable);
        }
        else if (16 == variableId) {
            setClickHandler((com.meltara.quickpush.ui.presenter.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreViewModel(@Nullable com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel StoreViewModel) {
        this.mStoreViewModel = StoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable com.meltara.quickpush.ui.presenter.ItemClickPresenter ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x2 alone, so a handler change updates no view.
            // The new handler is still used at the next click, because onItemClick reads
            // mClickHandler at that time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel storeViewModel = mStoreViewModel;
        com.meltara.quickpush.ui.presenter.ItemClickPresenter clickHandler = mClickHandler;
        java.lang.String storeViewModelGetStoreName = null;

        // The store name is read on a view-model change or a full refresh; a null view model
        // leaves it null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (storeViewModel != null) {
                    // read storeViewModel.getStoreName()
                    storeViewModelGetStoreName = storeViewModel.getStoreName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, since the listener object never changes.
            this.tvType.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, storeViewModelGetStoreName);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.meltara.quickpush.ui.presenter.ItemClickPresenter clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel storeViewModel = mStoreViewModel;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(view, storeViewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
