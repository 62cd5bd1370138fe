/*
 * Binds one category row: a name text view filled from a CategoryItemViewModel, and a click that
 * hands that view model to an ItemClickPresenter. Setters store a variable, set its dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views those bits touch. The click path reads the fields when the click happens, so a
 * new presenter needs no rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ItemClickPresenter;
import com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel;

public class ItemCategorySublistBindingImpl extends ItemCategorySublistBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    public ItemCategorySublistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root RelativeLayout and slot 1 is the name
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCategorySublistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // invalidate flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. It passes both the 0x5 test for the text and the
                // 0x4 test that attaches the listener. Plain assignment drops any other pending
                // bits because 0x4 covers them.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 maps to the store view model and id 16 to the click handler. Any other id changes
        // nothing and returns false.
        if (15 == variableId) {
            setStoreViewModel((CategoryItemViewModel) variable);
        }
        else if (16 == variableId) {
            setClickHandler((ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreViewModel(@Nullable CategoryItemViewModel storeViewModel) {
        this.storeViewModel = storeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable ItemClickPresenter clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings, because onItemClick reads clickHandler
            // at click time. For example, setClickHandler alone runs a rebind that changes no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryItemViewModel storeViewModel = this.storeViewModel;
        ItemClickPresenter clickHandler = this.clickHandler;
        String storeViewModelName = null;

        // This runs on bit 0x1 (new view model) or 0x4 (full rebind). A null view model leaves the
        // name null, so setText clears the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (storeViewModel != null) {
                    // read storeViewModel.getName()
                    storeViewModelName = storeViewModel.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind, because the listener object never
            // changes.
            this.nameView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, storeViewModelName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // clickHandler
        ItemClickPresenter clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // storeViewModel
        CategoryItemViewModel storeViewModel = this.storeViewModel;



        // With a null handler the click does nothing. The view model passed on may itself be null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onItemClick(callbackArg_0, storeViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeViewModel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
