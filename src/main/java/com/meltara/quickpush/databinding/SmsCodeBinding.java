/*
 * Binds an SMS-code form to a SmsPhoneBean and a ClickHandler, with two-way binding on the code
 * field. The bean is registered as observed slot 1 and its smsCode LiveData as slot 0, so a change
 * to either sets a dirty bit and schedules executeBindings. That pass shows the code and the phone
 * number and enables submit only when the code is not empty. On the first pass it also attaches a
 * text watcher and two click listeners. Typing runs smsCodeListener, which writes the text into
 * smsCode, and that change comes back through the same pass.
 */
package com.meltara.quickpush.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.merchant.model.bean.SmsPhoneBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class SmsCodeBinding extends SmsCodeBaseBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 come from these ids; slot 0 is the root, and slots 1 to 4 (phone text, code
        // field, submit and get-code TextViews) are not in this map.
        sViewsWithIds.put(R.id.cl_check_phone_and_sms, 5);
        sViewsWithIds.put(R.id.cl_check_phone, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.check_send_sms, 8);
        sViewsWithIds.put(R.id.check_business_hint, 9);
    }

    // views
    @NonNull
    private final android.widget.TextView tvPhone;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;

    // runtime; bits: 0x1 sms code, 0x2 sms phone, 0x4 callback, 0x8 initial binding
    private long mDirtyFlags = -1;

    public SmsCodeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SmsCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects: slot 0 for the smsCode LiveData and slot 1 for the
        // bean, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.support.constraint.ConstraintLayout) bindings[6]
                , (android.support.constraint.ConstraintLayout) bindings[5]
                , (com.meltara.quickpush.widge.view.ClearEditText) bindings[2]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.etSmsCode.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[1];
        this.tvPhone.setTag(null);
        this.tvGetSmsCode.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new PositionClickListener(this, 1);
        // Indices 1 and 2 tell submit apart from send-code in onItemClick, although both cases
        // make the same handler call.
        sendCodeClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the initial bit is set, but both the 0xb and 0xa masks include 0x8, so a full
            // rebind redoes every view update.
            mDirtyFlags = 0x8L;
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
            // 16 is the callback and 14 the bean; any other id returns false.
            setCallback((ClickHandler) variable);
        }
        else if (14 == variableId) {
            setSmsPhone((SmsPhoneBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable ClickHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, because the handler is read only when
            // a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSmsPhone(@Nullable SmsPhoneBean SmsPhone) {
        // Registering before storing moves observation from the old bean to the new one; passing
        // null drops observation.
        updateRegistration(1, SmsPhone);
        this.smsPhone = SmsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onSmsCodeChanged((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onSmsPhoneChanged((SmsPhoneBean) object, fieldId);
        }
        return false;
    }

    private boolean onSmsCodeChanged(MutableLiveData<String> ObservableField, int fieldId) {
        // Only fieldId 0 marks the code dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSmsPhoneChanged(SmsPhoneBean Object, int fieldId) {
        // The same rule applies to the bean: only fieldId 0 sets bit 0x2, which refreshes both the
        // code and the phone text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler callback = this.callback;
        SmsPhoneBean smsPhone = this.smsPhone;
        java.lang.String smsPhoneSmsCodeGet = null;
        java.lang.String smsPhonePhone = null;
        boolean boolean1 = false;

        // 0xb combines 0x8, 0x2 and 0x1: a full rebind, a new bean or a new code value. Example:
        // typing "12" sets only 0x1, so this block runs, but 0x1 & 0xa is 0, so the phone text is
        // left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            MutableLiveData<String> smsPhoneSmsCode = null;
            if (smsPhone != null) {
                smsPhoneSmsCode = smsPhone.getSmsCode();
            }
            // Registering again on each such pass lets a new bean's LiveData replace the old one
            // in slot 0; its updates arrive only once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, smsPhoneSmsCode);
            if (smsPhoneSmsCode != null) {
                // read smsPhone.smsCode.getValue()
                smsPhoneSmsCodeGet = smsPhoneSmsCode.getValue();
            }
            // read smsPhone.smsCode.getValue().length()
            boolean1 = (smsPhoneSmsCodeGet != null ? smsPhoneSmsCodeGet.length() : 0) > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0 && smsPhone != null) {
                smsPhonePhone = smsPhone.getPhone();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The adapter leaves the field alone when its text already matches, so writing back
            // what the user typed does not reset the field or start another change.
            android.databinding.adapters.TextViewBindingAdapter.setText(etSmsCode, smsPhoneSmsCodeGet);
            tvSubmit.setEnabled(boolean1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once, on the first pass; only the after-change slot is used, with
            // smsCodeListener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etSmsCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeListener);
            this.tvGetSmsCode.setOnClickListener(sendCodeClickListener);
            this.tvSubmit.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, smsPhonePhone);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int Index, android.view.View Source) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        com.meltara.quickpush.ui.presenter.ClickHandler callback = null;
        switch(Index) {
            case 1: {

                callback = this.callback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    // Both cases pass the clicked view, which is the only thing that differs
                    // between them.
                    callback.onClick(Source);
                }
                break;
            }
            case 2: {

                callback = this.callback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClick(Source);
                }
                break;
            }
        }
    }
    // writes the entered text back into smsPhone.smsCode
    private InverseBindingListener smsCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String liveDataChange = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSmsCode);

            // smsPhone != null
            boolean smsPhone1 = false;
            // smsPhone.smsCode
            MutableLiveData<String> smsPhone3 = null;
            // The bean is read through the getter, so input typed before a bean is set, or while
            // the bean has no smsCode LiveData, is dropped.
            com.meltara.quickpush.ui.merchant.model.bean.SmsPhoneBean smsPhone = getSmsPhone();
            // smsPhone.smsCode != null
            boolean smsPhone3JavaLangObjectNull = false;

            smsPhone1 = (smsPhone) != (null);
            if (smsPhone1) {
                smsPhone3 = smsPhone.getSmsCode();

                smsPhone3JavaLangObjectNull = (smsPhone3) != (null);
                if (smsPhone3JavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread; this holds here because the
                    // listener is driven by the field's text watcher.
                    smsPhone3.setValue(((java.lang.String) (liveDataChange)));
                }
            }
        }
    };
}
