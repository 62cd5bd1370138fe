/*
 * Binds the shop detail layout: it fills ShopDetailBinding's view fields and forwards submit
 * button clicks to a ClickHandler variable. The constructor maps the view tree into sixteen slots,
 * passes fifteen to the base, keeps the root, and creates one PositionClickListener whose callback
 * is this binding. Two dirty bits share one long guarded by the binding's lock: bit 2 (full
 * invalidate) makes executeBindings attach that listener, and bit 1 records a new handler. Because
 * onItemClick reads viewModel at click time, replacing the handler needs no re-attachment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ShowFormView;

public class ShopDetailClickBinding extends ShopDetailBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry: the
        // root and the submit button are matched by their binding tags, which the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_icon_layout, 2);
        sViewsWithIds.put(R.id.shop_icon, 3);
        sViewsWithIds.put(R.id.shop_icon_layout_hint, 4);
        sViewsWithIds.put(2131297557, 5);
        sViewsWithIds.put(R.id.cl_store_name, 6);
        sViewsWithIds.put(R.id.tv_store_name_hint, 7);
        sViewsWithIds.put(2131298082, 8);
        sViewsWithIds.put(2131297133, 9);
        sViewsWithIds.put(R.id.cl_root, 10);
        sViewsWithIds.put(2131297560, 11);
        sViewsWithIds.put(2131296481, 12);
        sViewsWithIds.put(2131297554, 13);
        sViewsWithIds.put(2131297556, 14);
        sViewsWithIds.put(2131297555, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public ShopDetailClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShopDetailClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order; for example, formTwo comes from slot 15, formThree from 14
        // and formFour from 5. Each index must match the sViewsWithIds entry for that view.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[9]
                , (ShowFormView) bindings[13]
                , (ShowFormView) bindings[15]
                , (ShowFormView) bindings[14]
                , (ShowFormView) bindings[5]
                , (ShowFormView) bindings[11]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Created once with this binding as the callback and 1 as its position; onItemClick does
        // not use the position.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets bit 2, so the first executeBindings attaches clickListener to the submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 from setViewModel is dropped. This has
            // no effect, since executeBindings acts only on bit 2.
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
        // Only variable id 16 is accepted, and any other id returns false. The value is cast to
        // ClickHandler, so an object of another type throws ClassCastException, while null is
        // stored as is.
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
            // Sets bit 1 without touching bit 2. For example, flags of 0 become 1, and the next
            // bind skips setOnClickListener because the listener already reads the new handler.
            dirtyFlags |= 1;
        }
        // Observers of this binding are notified under the same id 16 that setVariable matches,
        // and then a rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setViewModel that runs after the copy
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickHandler ViewModel = this.viewModel;

        // Only a full invalidate attaches the listener. After construction the flags are 2, and 2
        // & 2 is nonzero; after setViewModel alone they are 1, and 1 & 2 is 0.
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Reads viewModel once into a local, so the null check and the call use the same handler.
        // A click before a handler is set, or after it is set to null, does nothing.
        boolean viewModelJavaLangObjectNull = false;
        ClickHandler ViewModel = viewModel;
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ViewModel.onClick(view);
        }
    }
}
