/*
 * Concrete binding for the open-account form. Two PositionClickListener instances, tagged with
 * source ids 1 and 2, are attached to the title and the submit button during the first rebind.
 * Each click comes back through onItemClick, which forwards it to whatever presenter is current at
 * that moment. setPresenter therefore only stores the handler and flags a rebind, and the view
 * wiring does not depend on when it is called.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;

/**
 * The callback interface lets one method serve both listeners, which are told apart by the source
 * id passed to onItemClick.
 */
public class ActivityOpenAccountBindingImpl extends ActivityOpenAccountBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;

    // Listenees
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; slots 1 and 2, the title and the button, have no id entry
        // here.
        sViewsWithIds.put(R.id.layout_open_account, 3);
        sViewsWithIds.put(R.id.line_first, 4);
        sViewsWithIds.put(R.id.line_second, 5);
    }

    public ActivityOpenAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOpenAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[3]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[5]
                );
        this.btnSubmit.setTag(null);
        this.tvTitle.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // listeners
        mClickListener1 = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        mClickListener2 = new com.meltara.quickpush.listener.PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation and 0x1 is the presenter; only 0x2 makes
                // executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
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
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // This bit does not re-run the listener step, and no rewiring is needed because the
            // listeners read mPresenter at click time.
            mDirtyFlags |= 0x1L;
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
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.mPresenter;

        // True only after invalidateAll, so the listeners are attached once rather than on each
        // presenter change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSubmit.setOnClickListener(mClickListener2);
            this.tvTitle.setOnClickListener(mClickListener1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Both known ids forward the clicked view to the presenter; an unknown id or a null
        // presenter drops the click.
        switch(sourceId) {
            case 1: {
                // The presenter was copied to a local first, so a concurrent setPresenter cannot
                // null it between this check and the call.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
