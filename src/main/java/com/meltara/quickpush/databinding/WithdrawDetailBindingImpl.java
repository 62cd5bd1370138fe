/*
 * Fills the withdrawal detail screen from a WithdrawDetailBean. The constructor maps twelve views,
 * passes eleven to WithdrawDetailBinding and keeps the root and the status TextView itself, then
 * requests a first bind. setWithdrawDetail, called directly or through setVariable with id 14,
 * stores the bean and flags it. executeBindings then reads every getter in one pass and pushes the
 * values into the views through binding adapters. Either dirty bit rewrites the whole screen, so
 * no partial update exists.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.hardware.model.bean.BaseViewModel;
import com.meltara.quickpush.ui.hardware.model.bean.ResourceId;
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawDetailBean;

public class WithdrawDetailBindingImpl extends WithdrawDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone: all twelve are located through binding tags,
     * which is why every tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView withdrawStatusText;

    public WithdrawDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root in 0, then iconLayout in 1, withdrawIcon in 2, the status text in
        // 3 and the nine rows in 4 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WithdrawDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[9]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[8]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[10]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[11]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[6]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[5]
            , (com.meltara.quickpush.widge.view.FormLineView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing each tag after mapping frees the tags that mapBindings used to find these
        // views.
        this.iconLayout.setTag(null);
        this.cardNoLine.setTag(null);
        this.cardBankLine.setTag(null);
        this.amountLine.setTag(null);
        this.withdrawNoLine.setTag(null);
        this.feeLine.setTag(null);
        this.finishTimeLine.setTag(null);
        this.createTimeLine.setTag(null);
        this.withdrawWayLine.setTag(null);
        this.withdrawIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.withdrawStatusText = (android.widget.TextView) bindings[3];
        this.withdrawStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. executeBindings tests the mask 0x3, so this forces the
            // first bind even while mWithdrawDetail is null.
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
        // 14 is the withdrawDetail variable id; other ids return false and leave state unchanged.
        if (14 == variableId) {
            setWithdrawDetail((WithdrawDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawDetail(@Nullable WithdrawDetailBean WithdrawDetail) {
        this.mWithdrawDetail = WithdrawDetail;
        synchronized(this) {
            // For example, after a bind the flags are 0; this makes them 0x1, and 0x1 & 0x3 is
            // nonzero, so the next executeBindings rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the field once means every getter below reads the same bean, even if
        // setWithdrawDetail is called during the bind.
        com.meltara.quickpush.ui.merchant.model.bean.WithdrawDetailBean withdrawDetail = mWithdrawDetail;
        java.lang.String withdrawDetailWithdrawStatus = null;
        java.lang.String withdrawDetailCardNo = null;
        java.lang.String withdrawDetailWithdrawNo = null;
        java.lang.String withdrawDetailAmount = null;
        com.meltara.quickpush.ui.hardware.model.bean.ResourceId withdrawDetailWithdrawBgResourceIdWrap = null;
        // These ints stay 0 when the bean is null; 0 passed to setVisibility is View.VISIBLE.
        int withdrawDetailCreateTimeVisible = 0;
        java.lang.String withdrawDetailWithdrawWay = null;
        int withdrawDetailWithdrawIcon = 0;
        java.lang.String withdrawDetailCardBank = null;
        java.lang.String withdrawDetailCreateTime = null;
        java.lang.String withdrawDetailFinishTime = null;
        java.lang.String withdrawDetailFee = null;
        int withdrawDetailWithdrawBg = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and every int stays 0, so the rows
                // receive null text and the two visibility-bound rows are shown.
                if (withdrawDetail != null) {
                    // read withdrawDetail.withdrawStatus
                    withdrawDetailWithdrawStatus = withdrawDetail.getWithdrawStatus();
                    // read withdrawDetail.cardNo
                    withdrawDetailCardNo = withdrawDetail.getCardNo();
                    // read withdrawDetail.withdrawNo
                    withdrawDetailWithdrawNo = withdrawDetail.getWithdrawNo();
                    // read withdrawDetail.amount
                    withdrawDetailAmount = withdrawDetail.getAmount();
                    // read withdrawDetail.withdrawBg
                    withdrawDetailWithdrawBg = withdrawDetail.getWithdrawBg();
                    // read withdrawDetail.withdrawWay
                    withdrawDetailWithdrawWay = withdrawDetail.getWithdrawWay();
                    // read withdrawDetail.withdrawIcon
                    withdrawDetailWithdrawIcon = withdrawDetail.getWithdrawIcon();
                    // read withdrawDetail.cardBank
                    withdrawDetailCardBank = withdrawDetail.getCardBank();
                    // read withdrawDetail.withdrawTimeVisible
                    withdrawDetailCreateTimeVisible = withdrawDetail.isWithdrawTimeVisible();
                    // read withdrawDetail.createTime
                    withdrawDetailCreateTime = withdrawDetail.getCreateTime();
                    // read withdrawDetail.finishTime
                    withdrawDetailFinishTime = withdrawDetail.getFinishTime();
                    // read withdrawDetail.fee
                    withdrawDetailFee = withdrawDetail.getFee();
                }


                // read ResourceId.wrap(withdrawDetail.withdrawBg)
                withdrawDetailWithdrawBgResourceIdWrap = ResourceId.wrap(withdrawDetailWithdrawBg);
        }
        // The same mask is tested again: all values are gathered first, and only then is any view
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            BaseViewModel.setBackgroundResource(this.iconLayout, withdrawDetailWithdrawBgResourceIdWrap);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.cardNoLine, withdrawDetailCardNo);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.cardBankLine, withdrawDetailCardBank);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.amountLine, withdrawDetailAmount);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.withdrawNoLine, withdrawDetailWithdrawNo);
            // feeLine and finishTimeLine both take their visibility from isWithdrawTimeVisible,
            // whose int result is used directly as a View visibility; createTimeLine's visibility
            // is not set here.
            this.feeLine.setVisibility(withdrawDetailCreateTimeVisible);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.feeLine, withdrawDetailFee);
            this.finishTimeLine.setVisibility(withdrawDetailCreateTimeVisible);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.finishTimeLine, withdrawDetailFinishTime);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.createTimeLine, withdrawDetailCreateTime);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(this.withdrawWayLine, withdrawDetailWithdrawWay);
            // The icon's resource id goes through ImageBindings.setBackgroundRes, while the
            // container's background goes through ResourceId.wrap and BaseViewModel.
            com.meltara.quickpush.binding.ImageBindings.setBackgroundRes(this.withdrawIcon, withdrawDetailWithdrawIcon);
            // The status view is a plain TextView, so it uses the library TextViewBindingAdapter
            // rather than TextBindingAdapter, which the FormLineView rows use.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawStatusText, withdrawDetailWithdrawStatus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there is nothing to observe, so only setWithdrawDetail or
        // invalidateAll schedule a rebind.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
