/*
 * Binds the shop-code layout and routes clicks on the button and on the selected-form view to a
 * ClickHandler. The constructor creates two PositionClickListener objects numbered 1 and 2, and
 * the first executeBindings pass, triggered by invalidateAll's bit 2, attaches them. Every click
 * then arrives in onItemClick, which looks up the handler current at that moment. setViewModel,
 * reached through variable id 16, stores the handler, sets bit 1 and requests a rebind.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.SelectedFormView;

public class ActivityShopCodeBindingImpl extends ActivityShopCodeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the FormLineView in slot 3 is found by id; slots 0 to 2 are found by binding tag
        // and have that tag cleared in the constructor.
        sViewsWithIds.put(2131296743, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    private long dirtyFlags = -1L;

    public ActivityShopCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityShopCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (FormLineView) bindings[3]
                , (SelectedFormView) bindings[1]
        );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedForm.setTag(null);
        this.setRootTag(root);
        // Each listener carries its number back into onItemClick: 1 for the selected-form view and
        // 2 for the button, as wired in executeBindings.
        this.clickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the one that attaches listeners, so a full invalidate rewires both views.
            dirtyFlags = 2;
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
        if (16 == variableId) {
            setViewModel((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 marks a new handler. executeBindings does not test it, so the listeners stay
            // as attached and simply read the new handler on the next click.
            dirtyFlags |= 1;
        }
        // 16 matches the variable id accepted in setVariable.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickHandler ViewModel = this.viewModel;

        // After construction the flags are 2, and 2 & 2 attaches both listeners. A later
        // setViewModel leaves only 1, and 1 & 2 is 0, so this step is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.secondClickListener);
            this.selectedForm.setOnClickListener(this.clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                // Copying the field to a local keeps the null check and the call on the same
                // handler; with no handler set, the click is ignored.
                ClickHandler ViewModel = viewModel;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onClick(view);
                }
                break;
            }
            // Same as case 1 except for the source; the handler receives the clicked view itself,
            // here the button.
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                ClickHandler ViewModel = viewModel;
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
}
