/*
 * Binds the store-activation layout and routes clicks on two containers to a ClickHandler
 * presenter. mapBindings fills twelve slots: 0 to 3, including the root ConstraintLayout and a
 * FrameLayout, by binding tag, and 4 to 11 by view id. The constructor builds two
 * PositionClickListener objects, and the first executeBindings pass, driven by bit 0x2 from
 * invalidateAll, attaches them. onItemClick then forwards each click to whatever presenter is set
 * at that moment. setPresenter, reached through variable id 16, stores the presenter and sets bit
 * 0x1.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;

public class ActivityStoreActivationBindingImpl extends ActivityStoreActivationBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 come from these ids, and each slot number fixes the cast and argument
        // position in the private constructor.
        sViewsWithIds.put(R.id.cl_activation_type, 4);
        sViewsWithIds.put(2131297739, 5);
        sViewsWithIds.put(2131296868, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.iv_activation_type_search, 8);
        sViewsWithIds.put(R.id.tv_activation_type_search, 9);
        sViewsWithIds.put(2131297609, 10);
        sViewsWithIds.put(2131297500, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityStoreActivationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 12 sizes the array for slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStoreActivationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match ActivityStoreActivationBinding's constructor. For example, imageViewLeft takes
        // slot 6 and imageViewRight takes slot 8.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (View) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.meltara.quickpush.widge.recyclerview.LuRecyclerView) bindings[11]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Slots 0 to 3 were located by binding tag, so each has that tag cleared; id-located views
        // are not touched.
        this.linearContainer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.relativeContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meltara.quickpush.listener.PositionClickListener(this, 2);
        // This listener carries source id 1 and goes on linearContainer, while mCallback1 carries
        // id 2 and goes on relativeContainer, so field number and source id differ.
        mCallback2 = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that attaches the listeners; plain assignment replaces a pending
                // 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets flag 0x1, Presenter in the mapping below. executeBindings acts only on 0x2, so
            // a new presenter needs no rewiring because onItemClick reads mPresenter on each
            // click.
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
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = mPresenter;

        // Right after construction the flags are 0x2, so both containers get listeners. After a
        // later setPresenter alone the flags are 0x1, and 0x1 & 0x2 is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.linearContainer.setOnClickListener(mCallback2);
            this.relativeContainer.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // A local copy keeps the null check and the call on the same presenter; with none
                // set, the click does nothing.
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = mPresenter;
                boolean presenterBooleanFalse = ((presenter) != (null));
                if (presenterBooleanFalse) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 1 comes from mCallback2 on linearContainer and is forwarded the same way
            // as id 2.
            case 1: {
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = mPresenter;
                boolean presenterBooleanFalse = ((presenter) != (null));
                if (presenterBooleanFalse) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
