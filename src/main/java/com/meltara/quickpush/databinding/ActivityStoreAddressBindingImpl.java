/*
 * Binds the address layout to a ClickHandler presenter. The constructor finds nine views through
 * mapBindings and creates one click listener with this binding as its callback, and the first
 * executeBindings attaches that listener to the right-hand image. A click reaches onItemClick,
 * which reads mPresenter at that moment. For that reason setPresenter only stores the handler,
 * marks it dirty and announces the change; no view is rewritten for it. Two dirty bits are used:
 * 0x1 for the presenter and 0x2 for the one-time setup.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClearEditText;

public class ActivityStoreAddressBindingImpl extends ActivityStoreAddressBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 come from view ids; slots 0 and 1, the root and the right-hand image, have
        // no id entry here.
        sViewsWithIds.put(R.id.rl_input_address, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(2131296844, 4);
        sViewsWithIds.put(R.id.rl_map_example, 5);
        sViewsWithIds.put(R.id.iv_map_example, 6);
        sViewsWithIds.put(R.id.top_tv, 7);
        sViewsWithIds.put(2131297204, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityStoreAddressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStoreAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must follow ActivityStoreAddressBinding's constructor; for example, the map view comes
        // from slot 8.
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (MapView) bindings[8]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // The right-hand image and the root have no id entry, so their tags are cleared once they
        // are stored in fields.
        this.imageViewRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns only the setup bit 0x2 and replaces any pending presenter bit,
                // which loses nothing because executeBindings does no work for 0x1.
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
        // Id 16 is the presenter; any other id returns false, so the caller can tell that this
        // layout has no such variable. A value of another type throws ClassCastException at the
        // cast.
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers of this binding are told that id 16 changed before the rebind is
        // scheduled.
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
        ClickHandler presenter = mPresenter;

        // Only the setup bit attaches the listener, so this happens once after invalidateAll
        // rather than on each presenter change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageViewRight.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
            // Presenter
            ClickHandler presenter = mPresenter;
            // Presenter != null
            boolean presenterBooleanFalse = ((presenter) != (null));


            // A click that comes before setPresenter, or after null was set, is dropped.
            if (presenterBooleanFalse) {
                presenter.onClick(callbackArg_0);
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
