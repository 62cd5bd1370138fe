/*
 * Binds a ClueStoreDetailBean and a ClickHandler onto a contact form view tree. Each setter stores
 * its value in the base class, raises a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock and pushes only the affected values to the
 * views. Clicks on the submit button and both radio buttons pass through PositionClickListener ids
 * into onItemClick, which hands the clicked view to whatever listener is set at that moment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean;
import com.meltara.quickpush.ui.clue.model.bean.ContactBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

import java.util.List;

public class ClueContactBinding extends ClueStoreBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Views that have an id but no binding expression get fixed slots 9 and 10 in the bindings
     * array that mapBindings fills. The radio group and title text are therefore only looked up,
     * never written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radioGroup, 9);
        sViewsWithIds.put(R.id.titleText, 10);
    }

    /**
     * Dirty bits: 0x1 means the listener changed, 0x2 means the bean changed, and 0x4 means rebind
     * everything. The start value of -1 sets every bit until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * These three listeners are built once and reused. Rebinding never allocates new ones, and
     * they read the current listener only when a click happens.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ClueContactBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 11 sizes the bindings array to hold slot 0, the root layout, up to slot 10,
        // the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private ClueContactBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meltara.quickpush.widge.view.SingleClickButton) bindings[8]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.EditText) bindings[7]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[6]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[1]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[2]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[3]
                , (android.widget.RadioGroup) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // Clearing the tags drops the markers mapBindings used to find these views, so they do not
        // leak into app code that reads view tags.
        this.submitButton.setTag(null);
        this.yesRadio.setTag(null);
        this.noRadio.setTag(null);
        this.inputText.setTag(null);
        this.formLineName.setTag(null);
        this.formLinePhone.setTag(null);
        this.formLineAddress.setTag(null);
        this.formLineType.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The second argument is the id that onItemClick switches on: 2 for yesRadio, 3 for
        // submitButton and 1 for noRadio, as wired in executeBindings.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone forces both the click-listener block and the bean block in
            // executeBindings to run, because each block tests a mask that includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 16 and 2 route to the typed setters. Any other id returns false, so the caller knows
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((ClickHandler) variable);
        }
        else if (2 == variableId) {
            setBean((ClueStoreDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever needs a rebind.
        return false;
    }

    public void setListener(@Nullable ClickHandler listener) {
        super.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged fires before the rebind is scheduled, so observers of this binding
        // see the new listener even though no view depends on it.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable ClueStoreDetailBean bean) {
        super.bean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed inside one lock, so a setter that runs during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler listener = super.listener;
        com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean bean = super.bean;
        boolean contactName2Int8 = false;
        java.lang.String storeDetailRemark;
        boolean storeDetailUseCompFlagInt1;
        java.lang.String contactInfoListOneContactName;
        java.lang.String contactInfoListOnePositionName;
        int contactName2;
        java.lang.String contactInfoListOneContactTel;

        // Mask 0x6 matches a bean change (0x2) or a full invalidate (0x4). A listener-only change
        // (0x1) skips all bean reads and view updates below.
        if ((dirtyFlags & 0x6L) != 0) {
            List<ContactBean> contactInfoList;
            int storeDetailUseCompFlagInt10;
            if (bean != null) {
                // read bean.remark
                storeDetailRemark = bean.getRemark();
                // read bean.contactInfoList
                contactInfoList = bean.getContactInfoList();
                // read bean.useCompFlag
                storeDetailUseCompFlagInt10 = bean.getUseCompFlag();
            } else {
                storeDetailUseCompFlagInt10 = 0;
                storeDetailRemark = null;
                contactInfoList = null;
            }

            ContactBean contactInfoListOne;
            if (contactInfoList != null) {
                // read bean.contactInfoList[0]
                contactInfoListOne = getFromList(contactInfoList, 0);
            } else {
                contactInfoListOne = null;
            }

            // read bean.useCompFlag == 1
            storeDetailUseCompFlagInt1 = storeDetailUseCompFlagInt10 == 1;
            // read bean.useCompFlag == 2
            boolean storeDetailUseCompFlagInt2 = storeDetailUseCompFlagInt10 == 2;
            if((dirtyFlags & 0x6L) != 0) {
                if (storeDetailUseCompFlagInt1) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if (storeDetailUseCompFlagInt2) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if (contactInfoListOne != null) {
                // read bean.contactInfoList[0].positionName
                contactInfoListOnePositionName = contactInfoListOne.getPositionName();
                // read bean.contactInfoList[0].contactTel
                contactInfoListOneContactTel = contactInfoListOne.getContactTel();
                // read bean.contactInfoList[0].contactName
                contactInfoListOneContactName = contactInfoListOne.getContactName();
            } else {
                contactInfoListOneContactName = null;
                contactInfoListOnePositionName = null;
                contactInfoListOneContactTel = null;
            }
            // read bean.useCompFlag == 1 ? View.GONE : View.VISIBLE
            contactName2 = storeDetailUseCompFlagInt1 ? android.view.View.GONE : android.view.View.VISIBLE;
            contactName2Int8 = storeDetailUseCompFlagInt2;
        } else {
            contactName2 = 0;
            contactInfoListOneContactTel = null;
            contactInfoListOneContactName = null;
            contactInfoListOnePositionName = null;
            storeDetailRemark = null;
            storeDetailUseCompFlagInt1 = false;
        }
        // Click listeners are attached only on a full invalidate, which happens once from the
        // constructor, because the callbacks never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback3);
            this.yesRadio.setOnClickListener(mCallback2);
            this.noRadio.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.yesRadio, storeDetailUseCompFlagInt1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noRadio, contactName2Int8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, storeDetailRemark);
            this.formLineName.setVisibility(contactName2);
            // Only the first contact of the list is shown. Its name, phone and position go to
            // formLinePhone, formLineAddress and formLineType in that order.
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLinePhone, contactInfoListOneContactName);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineAddress, contactInfoListOneContactTel);
            com.meltara.quickpush.binding.TextBindingAdapter.setFormLineText(this.formLineType, contactInfoListOnePositionName);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // All three ids do the same thing: they forward the clicked view to the current listener
        // and skip the call when no listener is set. The listener has to tell the views apart by
        // the view it receives.
        switch(callbackArg_0) {
            case 2: {
                com.meltara.quickpush.ui.presenter.ClickHandler listener = super.listener;
                boolean listenerlistenerBoolean = (listener != null);
                if (listenerlistenerBoolean) {
                    listener.onClick(callbackArg_1);
                }
                break;
            }
            case 3: {
                com.meltara.quickpush.ui.presenter.ClickHandler listener1 = super.listener;
                boolean listener1listener1Boolean = (listener1 != null);
                if (listener1listener1Boolean) {
                    listener1.onClick(callbackArg_1);
                }
                break;
            }
            case 1: {
                com.meltara.quickpush.ui.presenter.ClickHandler listener2 = super.listener;
                boolean listener2listener2Boolean = (listener2 != null);
                if (listener2listener2Boolean) {
                    listener2.onClick(callbackArg_1);
                }
                break;
            }
        }
    }

}
