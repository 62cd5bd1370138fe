/*
 * Shows a StoreCodeConfigureBean's QR string, store name, code number and cashier name, and
 * forwards clicks on the submit and cancel buttons to a ClickHandler. setStoreCodeConfigure sets
 * dirty bit 0x1 and invalidateAll sets 0x2. Each then requests a rebind. executeBindings takes and
 * clears the bits under the lock, writes the four texts when either bit is set, and attaches the
 * button listeners only when 0x2 is set. Clicks arrive through PositionClickListener instances and
 * reach onItemClick, which passes the clicked view to the handler.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;

/**
 * Binds activity_store_code_configure: the code, store, number and cashier from storeCodeConfigure,
 * and the two buttons to the listener.
 */
public class ActivityStoreCodeConfigureBindingImpl extends ActivityStoreCodeConfigureBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 has no id entry and is read below
        // as layoutRoot, the root ConstraintLayout.
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.iv_code, 3);
        sViewsWithIds.put(R.id.tv_code_title, 4);
        sViewsWithIds.put(R.id.tv_code_value, 5);
        sViewsWithIds.put(R.id.tv_code_tip, 6);
        sViewsWithIds.put(R.id.tv_code_name, 7);
        sViewsWithIds.put(R.id.tv_code_num, 8);
        sViewsWithIds.put(R.id.tv_code_desc, 9);
        sViewsWithIds.put(R.id.line_code_info, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityStoreCodeConfigureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10, matching the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStoreCodeConfigureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.meltara.quickpush.widge.view.SingleClickButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[10]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1. Nothing is lost, because
                // the text branch tests 0x3 and so also runs for 0x2 alone.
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
        // Unknown ids return false so the caller can tell the variable was not taken. A value of
        // the wrong type for a known id fails in the cast with ClassCastException.
        if (16 == variableId) {
            setListener((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (14 == variableId) {
            setStoreCodeConfigure((com.meltara.quickpush.ui.scan.model.bean.StoreCodeConfigureBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener: the button listeners read it at click time.
     */
    public void setListener(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler listener) {
        this.mListener = listener;
    }

    @Override
    public void setStoreCodeConfigure(@Nullable com.meltara.quickpush.ui.scan.model.bean.StoreCodeConfigureBean storeCodeConfigure) {
        // Unlike setListener, this marks the binding dirty and requests a rebind, because the
        // texts depend on the bean.
        this.mStoreCodeConfigure = storeCodeConfigure;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, flags are 0x2 after construction, and setting
            // the bean makes them 0x3, so the next pass writes the texts and also attaches the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about property id 14, the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all four getters below run on the same bean even
        // if the setter replaces it during this pass.
        com.meltara.quickpush.ui.scan.model.bean.StoreCodeConfigureBean storeCodeConfigure = this.mStoreCodeConfigure;
        java.lang.String storeCodeConfigureQrCodeStr = null;
        java.lang.String storeCodeConfigureStoreName = null;
        java.lang.String storeCodeConfigureCodeNum = null;
        java.lang.String storeCodeConfigureCashierName = null;

        // 0x3 is storeCodeConfigure (0x1) or a full rebind (0x2). A null bean clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (storeCodeConfigure != null) {
                // read storeCodeConfigure.qrCodeStr
                storeCodeConfigureQrCodeStr = storeCodeConfigure.getQrCodeStr();
                // read storeCodeConfigure.storeName
                storeCodeConfigureStoreName = storeCodeConfigure.getStoreName();
                // read storeCodeConfigure.codeNum
                storeCodeConfigureCodeNum = storeCodeConfigure.getCodeNum();
                // read storeCodeConfigure.cashierName
                storeCodeConfigureCashierName = storeCodeConfigure.getCashierName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeValue, storeCodeConfigureQrCodeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeName, storeCodeConfigureStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeNum, storeCodeConfigureCodeNum);
            // The cashier name goes through the project's FormLineBindingAdapter because
            // lineCodeInfo is a FormLineView, not a TextView.
            com.meltara.quickpush.binding.FormLineBindingAdapter.setContent(this.lineCodeInfo, storeCodeConfigureCashierName);
        }
        // The listeners never change, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback1);
            this.btnCancel.setOnClickListener(mCallback2);
        }
    }

    /**
     * Every click target goes to the same handler, which tells them apart by the view. With no
     * handler set the click is dropped.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // The handler is copied into a local, so the null check and the call see the same object
        // even if setListener runs in between.
        com.meltara.quickpush.ui.presenter.ClickHandler mListener = this.mListener;
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeCodeConfigure
        flag 1 (0x2L): null
    flag mapping end*/
}
