/*
 * Binds the Wi-Fi form layout and routes clicks on nextButton to the ClickHandler presenter.
 * Construction maps nine view slots, stores them through WifiConfigBinding and builds one
 * PositionClickListener, which the first executeBindings attaches. setPresenter, or setVariable
 * with id 16, only stores the handler, because onItemClick reads mPresenter on each click. Bit 0x2
 * requests the full bind and bit 0x1 marks a presenter change.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class WifiConfigBindingImpl extends WifiConfigBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by id. Slot 1, nextButton, is not listed, so mapBindings finds it
     * through its binding tag, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_wifi_name, 2);
        sViewsWithIds.put(R.id.wifi_name, 3);
        sViewsWithIds.put(R.id.tv_input_line, 4);
        sViewsWithIds.put(R.id.wifi_input_line, 5);
        sViewsWithIds.put(R.id.cl_wifi_password, 6);
        sViewsWithIds.put(R.id.wifi_password, 7);
        sViewsWithIds.put(R.id.tv_pwd_line, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    
    private final View.OnClickListener callback17;

    public WifiConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 covers the root in slot 0 plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WifiConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot contents: wifiNameInput gets slot 4, the tv_input_line view, and
        // wifiPasswordInput gets slot 8, tv_pwd_line. inputLine gets slot 5, wifiNameLabel slot 3
        // and wifiPasswordLabel slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (com.meltara.quickpush.widge.view.ClearEditText) bindings[4]
            , (com.meltara.quickpush.widge.view.ClearEditText) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to locate the button.
        this.nextButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built once, with this binding as callback and position 1, so every rebind reuses the
        // same listener object.
        this.callback17 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, the bit executeBindings checks before attaching the click listener.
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
        // 16 is the presenter's variable id; any other id returns false and changes nothing.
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
            // ORs in 0x1 so a pending full rebind is kept; executeBindings takes no action on 0x1
            // alone.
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
        com.meltara.quickpush.ui.presenter.ClickHandler Presenter = mPresenter;

        // Only the full-rebind bit attaches the listener. A later presenter change, with flags
        // 0x1, skips this step because the listener is already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(callback17);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Presenter
        ClickHandler Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The position argument is ignored. The click is forwarded with its view only when a
        // presenter is set, so a click before setPresenter, or after setting null, does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            Presenter.onClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so only setPresenter or invalidateAll can schedule a rebind.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
