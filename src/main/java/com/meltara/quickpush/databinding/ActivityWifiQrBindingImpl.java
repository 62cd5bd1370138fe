/*
 * Binds a Wi-Fi QR code screen. The constructor resolves twelve views in one pass, passes eleven
 * of them to the parent binding and wires the save button to a PositionClickListener built on this
 * binding, whose onItemClick forwards to the current presenter. The presenter and the QR code text
 * are set through setVariable or their setters, and each setter sets a dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under the lock and updates only the views
 * whose inputs changed.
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

public class ActivityWifiQrBindingImpl extends ActivityWifiQrBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_wifi_equip_type, 3);
        sViewsWithIds.put(R.id.equip_qr_code_type, 4);
        sViewsWithIds.put(R.id.rg_equip_qr_code_type, 5);
        sViewsWithIds.put(R.id.rb_equip_xok, 6);
        sViewsWithIds.put(R.id.rb_equip_ssd, 7);
        sViewsWithIds.put(R.id.rb_equip_ytwl, 8);
        sViewsWithIds.put(R.id.cl_wifi_qr, 9);
        sViewsWithIds.put(R.id.iv_qr_code, 10);
        sViewsWithIds.put(R.id.cl_qr_code_save, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    
    /**
     * Built once in the constructor and reused; the presenter is looked up at click time, so
     * changing the presenter needs no new listener.
     */
    private final View.OnClickListener callback18;

    public ActivityWifiQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWifiQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Slots 1 and 2 are the text view and the save button, which have no entry in the id map;
        // their layout tags are cleared like the root's.
        this.saveButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrCodeText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the field is set before any binding pass can attach
        // it.
        this.callback18 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is set only here and by the initial all-ones value, and it is the bit that
            // attaches the click listener.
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
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else if (9 == variableId) {
            // A value that is not a String throws ClassCastException here.
            setQrCode((String) variable);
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
        // Property id 16 matches the id that setVariable dispatches on.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setQrCode(@Nullable String QrCode) {
        this.mQrCode = QrCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the bits are cleared, so a value changed mid-pass sets a fresh bit
        // and gets another pass.
        com.meltara.quickpush.ui.presenter.ClickHandler Presenter = mPresenter;
        java.lang.String qrCode = mQrCode;

        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(callback18);
        }
        // Mask 0x6 covers the QR code bit and the full-invalidate bit. setQrCode alone gives 0x2 &
        // 0x6 = 0x2, so the text updates, while setPresenter alone gives 0x1 & 0x6 = 0 and leaves
        // the text untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qrCodeText, qrCode);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Presenter
        ClickHandler Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The position argument is unused, and with no presenter set the click does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            Presenter.onClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): qrCode
        flag 2 (0x4L): null
    flag mapping end*/
}
