/*
 * Fills a store-code binding-info block from one bean and shows two views only when the bean's
 * ownRun is 1. The constructor maps fourteen slots, hands thirteen to the base class, keeps the
 * root, and calls invalidateAll. setBean, called directly or through setVariable with id 14,
 * stores the bean and marks bit 0x1. executeBindings reads the bean when 0x1 or 0x2 is pending,
 * writes eight text views, and gives ownRunLayout and bdNameText a shared visibility.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;

public class InclueOtherStoreCodeBindingImpl extends InclueOtherStoreCodeBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 10 to 13 are found by id; slots 0 to 9 are found by their layout tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_ownRun, 10);
        viewsWithIds.put(R.id.store_name_left, 11);
        viewsWithIds.put(R.id.open_account_time_left, 12);
        viewsWithIds.put(R.id.tv_no_own_run, 13);
    }

    /**
     * The root view is the one slot not passed to the base class, so it is stored here after super
     * returns.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as pending until the first executeBindings clears it;
     * hasPendingBindings is therefore true from construction.
     */
    private long dirtyFlags = -1;

    public InclueOtherStoreCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, 0 to 13. Slot 0 is the root ConstraintLayout, held in rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private InclueOtherStoreCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base-class parameter order; many arguments are TextView,
        // so swapping two of them would compile but wire the wrong view. A localFieldCount of 0
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[8], (ConstraintLayout) bindings[10], (TextView) bindings[12], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[13]);
        // mapBindings has already read these views' tags to find them, so the tags are cleared
        // once each view is captured.
        this.phoneNameText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openAccountTimeText.setTag(null);
        this.storeNameText.setTag(null);
        this.storeNameStringText.setTag(null);
        this.ownRunLayout.setTag(null);
        this.bdNameText.setTag(null);
        this.descriptionText.setTag(null);
        this.bdmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 2 rather than OR-ing, which drops a pending 1; the 0x3 mask in
                // executeBindings covers both, so the current bean is still bound.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is handled, and it is routed to setBean; other ids return false, and a value
        // of another type fails the cast with ClassCastException.
        if (14 == variableId) {
            setBean((com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean storeCodeBindInfo) {
        // The bean is stored before the flag is set, so the pass that the flag triggers reads this
        // bean and not an older one.
        this.storeCodeBindInfo = storeCodeBindInfo;
        synchronized(this) {
            dirtyFlags |= 1;
        }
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
            // Copying and clearing the flags under one lock keeps a setBean made during the pass
            // from being lost; its bit survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String storeNameStringJavaLangStringString = null;
        java.lang.String storeCodeBindInfoStoreNameJavaLangString = null;
        java.lang.String storeCodeBindInfoOpenAccountTimeJavaLangStringString = null;
        java.lang.String storeCodeBindInfoPhoneJavaLangStringString = null;
        java.lang.String storeCodeBindInfoSetPhoneNameJavaLangStringString = null;
        java.lang.String storeCodeBindInfoSetBdNameJavaLangStringString = null;
        java.lang.Integer androidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2Integer = null;
        java.lang.String storeCodeBindInfoSetDescriptionNameJavaLangStringString = null;
        java.lang.String storeCodeBindInfoBdmJavaLangStringString = null;
        int storeCodeBindInfoSetBdNameandroidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2Integer = 0;
        com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean storeCodeBindInfo = this.storeCodeBindInfo;
        boolean androidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean skips all reads: every String stays null and ownRun stays null.
            // safeUnbox turns that null into 0, so the comparison with 1 is false and the shared
            // visibility becomes 8.
            if(storeCodeBindInfo != null) {
                // read StoreCodeBindInfo.storeName
                storeCodeBindInfoStoreNameJavaLangString = storeCodeBindInfo.getStoreName();
                // read StoreCodeBindInfo.setBdName()
                storeCodeBindInfoSetBdNameJavaLangStringString = storeCodeBindInfo.setBdName();
                // read StoreCodeBindInfo.bdm
                storeCodeBindInfoBdmJavaLangStringString = storeCodeBindInfo.getBdm();
                // read StoreCodeBindInfo.ownRun
                androidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2Integer = storeCodeBindInfo.getOwnRun();
                // read StoreCodeBindInfo.openAccountTime
                storeCodeBindInfoOpenAccountTimeJavaLangStringString = storeCodeBindInfo.getOpenAccountTime();
                // read StoreCodeBindInfo.storeNameString
                storeNameStringJavaLangStringString = storeCodeBindInfo.getStoreNameString();
                // read StoreCodeBindInfo.phone
                storeCodeBindInfoPhoneJavaLangStringString = storeCodeBindInfo.getPhone();
                // read StoreCodeBindInfo.setPhoneName()
                storeCodeBindInfoSetPhoneNameJavaLangStringString = storeCodeBindInfo.setPhoneName();
                // read StoreCodeBindInfo.setDescriptionName()
                storeCodeBindInfoSetDescriptionNameJavaLangStringString = storeCodeBindInfo.setDescriptionName();
            }


            // read safeUnbox(StoreCodeBindInfo.ownRun) == 1
            androidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2 = (android.databinding.ViewDataBinding.safeUnbox(androidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2Integer)) == (1);
        // Worked values for the shared visibility: ownRun 1 gives 0 (View.VISIBLE), while ownRun
        // 0, 2 or null gives 8 (View.GONE). Any value other than exactly 1 hides the two views.
        if((dirtyFlags & 0x3L) != 0) {
            if(androidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read safeUnbox(StoreCodeBindInfo.ownRun) == 1 ? 0 : 8
        storeCodeBindInfoSetBdNameandroidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2Integer = ((androidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2) ? (0) : (8));
        }
        // ownRunLayout and bdNameText take the same visibility value, so they show and hide
        // together. bdNameText's text is set on every pass, whether or not it is visible.
        if ((dirtyFlags & 0x3L) != 0) {

            // read StoreCodeBindInfo.setPhoneName()
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNameText, storeCodeBindInfoSetPhoneNameJavaLangStringString);
            // read StoreCodeBindInfo.phone
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, storeCodeBindInfoPhoneJavaLangStringString);
            // read StoreCodeBindInfo.openAccountTime
            android.databinding.adapters.TextViewBindingAdapter.setText(this.openAccountTimeText, storeCodeBindInfoOpenAccountTimeJavaLangStringString);
            // read StoreCodeBindInfo.storeName
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameText, storeCodeBindInfoStoreNameJavaLangString);
            // read StoreCodeBindInfo.storeNameString
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameStringText, storeNameStringJavaLangStringString);
            // read safeUnbox(StoreCodeBindInfo.ownRun) == 1 ? 0 : 8
            this.ownRunLayout.setVisibility(storeCodeBindInfoSetBdNameandroidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2Integer);
            // read StoreCodeBindInfo.setBdName()
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bdNameText, storeCodeBindInfoSetBdNameJavaLangStringString);
            // read safeUnbox(StoreCodeBindInfo.ownRun) == 1 ? 0 : 8
            this.bdNameText.setVisibility(storeCodeBindInfoSetBdNameandroidDatabindingDynamicConverterconvertIntegerToIntbooleanStoreCodeBindInfoOwnRunInt2Integer);
            // read StoreCodeBindInfo.setDescriptionName()
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, storeCodeBindInfoSetDescriptionNameJavaLangStringString);
            // read StoreCodeBindInfo.bdm
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bdmText, storeCodeBindInfoBdmJavaLangStringString);
        }
    }
}
