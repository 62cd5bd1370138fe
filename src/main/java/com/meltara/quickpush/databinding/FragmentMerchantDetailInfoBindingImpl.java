/*
 * Binds a MerchantDetailBean and a ClickHandler onto the merchant detail layout's views. The
 * constructor resolves the views into a 38-slot array, hands them to the base class and forces a
 * full first bind through invalidateAll. Each setter records a dirty bit (0x1 handler, 0x2 bean,
 * 0x4 everything) under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected groups to the views: bean-derived text and
 * visibility, handler click listeners, and the logo's callback. Logo clicks go through
 * PositionClickListener back into onItemClick, which forwards them to the handler current at click
 * time.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.merchant.model.bean.MerchantDetailBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ShowRightDivisionView;

/**
 * Implements ItemClickCallback so the PositionClickListener held in mCallback can call back into
 * onItemClick; the bound view fields belong to FragmentMerchantDetailInfoBinding and are filled
 * through the super constructor.
 */
public class FragmentMerchantDetailInfoBindingImpl extends FragmentMerchantDetailInfoBinding  implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings resolves every view from this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps four view ids to fixed slots 34 to 37 of the bindings array, so the constructor can
        // find those views by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_merchant_top_layout, 34);
        sViewsWithIds.put(R.id.cl_agent_operation_auth, 35);
        sViewsWithIds.put(R.id.tv_left_name, 36);
        sViewsWithIds.put(R.id.cl_merchant_middle_layout, 37);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ScrollView mScrollView;
    /**
     * Listener for logoImage, created once in the constructor with index 1 and attached only on a
     * full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * Pending-change bits: 0x1 handler, 0x2 merchantDetail, 0x4 full rebind. It starts as all
     * ones, so hasPendingBindings reports true until the constructor's invalidateAll replaces it
     * with 0x4. It is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves the 38 views of the inflated root (slots 0 to 37) and passes them to the private
     * constructor.
     */
    public FragmentMerchantDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentMerchantDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked. The casts are positional and
        // must follow the super constructor's parameter order; each index is the slot mapBindings
        // filled for that view.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[35]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[31]
                , (FormLineView) bindings[4]
                , (FormLineView) bindings[7]
                , (FormLineView) bindings[22]
                , (FormLineView) bindings[26]
                , (FormLineView) bindings[15]
                , (FormLineView) bindings[11]
                , (FormLineView) bindings[27]
                , (FormLineView) bindings[23]
                , (FormLineView) bindings[21]
                , (FormLineView) bindings[18]
                , (FormLineView) bindings[25]
                , (FormLineView) bindings[29]
                , (FormLineView) bindings[19]
                , (FormLineView) bindings[10]
                , (FormLineView) bindings[9]
                , (FormLineView) bindings[20]
                , (FormLineView) bindings[8]
                , (ImageView) bindings[32]
                , (ShowRightDivisionView) bindings[33]
                , (ShowRightDivisionView) bindings[3]
                , (ShowRightDivisionView) bindings[2]
                , (ShowRightDivisionView) bindings[5]
                , (ShowRightDivisionView) bindings[30]
                , (ShowRightDivisionView) bindings[24]
                , (ShowRightDivisionView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[36]
                , (TextView) bindings[16]
                , (View) bindings[13]
                , (View) bindings[14]
        );
        // Sets each bound view's tag to null once the array has been built.
        this.bankInfoLayout.setTag(null);
        this.contactLayout.setTag(null);
        this.nameLine.setTag(null);
        this.phoneLine.setTag(null);
        this.addressLine.setTag(null);
        this.emailLine.setTag(null);
        this.bankLine.setTag(null);
        this.cardLine.setTag(null);
        this.idLine.setTag(null);
        this.licenseLine.setTag(null);
        this.taxLine.setTag(null);
        this.contactLine.setTag(null);
        this.remarkLine.setTag(null);
        this.statusLine.setTag(null);
        this.typeLine.setTag(null);
        this.levelLine.setTag(null);
        this.areaLine.setTag(null);
        this.scopeLine.setTag(null);
        this.extraLine.setTag(null);
        this.logoImage.setTag(null);
        // The scroll view (slot 0) and the root layout (slot 1) are kept as private fields here
        // rather than passed to the base class.
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.firstDivision.setTag(null);
        this.secondDivision.setTag(null);
        this.thirdDivision.setTag(null);
        this.fourthDivision.setTag(null);
        this.fifthDivision.setTag(null);
        this.sixthDivision.setTag(null);
        this.seventhDivision.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        // Must follow the mCallback assignment, because the full rebind it requests attaches
        // mCallback to logoImage under bit 0x4.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, because that bit alone satisfies every mask tested in
     * executeBindings (0x6, 0x5 and 0x4), so all views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is after a setter or invalidateAll and before
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 16 goes to setClickHandler and 14 to setMerchantDetail. Any other
     * id is left unset and returns false. The cast throws ClassCastException if the value has the
     * wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setClickHandler((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (14 == variableId) {
            setMerchantDetail((MerchantDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and marks bit 0x1, so only the handler-dependent listeners are reapplied.
     * Then it notifies observers of property 16 and schedules a rebind. A null handler is
     * accepted.
     */
    public void setClickHandler(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler ClickHandler) {
        this.handler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Same pattern as setClickHandler, with bit 0x2 and property 14. A null bean rebinds the views
     * with default values.
     */
    @Override
    public void setMerchantDetail(@Nullable MerchantDetailBean MerchantDetail) {
        this.merchantDetail = MerchantDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (localFieldCount 0), so every id falls to the default
     * case and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer merchantDetailHasCollegeShow = null;
        int safeUnboxMerchantDetailHasCollegeShow = 0;
        boolean merchantDetailHasCollegeShowEqualsTwo = false;
        String merchantDetailUserName = null;
        String merchantDetailWithdrawNum1 = null;
        String merchantDetailAlipayFeeMsg = null;
        String merchantDetailOwnerMobile = null;
        String merchantDetailCreditCardFeeString = null;
        int merchantDetailShowBankFeeVISIBLEGONE = 0;
        String merchantDetailChannelName = null;
        boolean merchantDetailShowDragonflyBounty = false;
        int merchantDetailShowDragonflyBountyVISIBLEGONE = 0;
        String merchantDetailSmid = null;
        int merchantDetailHasCollegeShowVISIBLEGONE = 0;
        String merchantDetailPeople = null;
        boolean merchantDetailShowBdLayout = false;
        int merchantDetailShowUnionFeeVISIBLEGONE = 0;
        String merchantDetailMerchantStatusMsg = null;
        String merchantDetailFirstExamineTime = null;
        String merchantDetailIdCardNo = null;
        String merchantDetailBankName = null;
        String merchantDetailDebitCardFeeString = null;
        String merchantDetailMobile = null;
        String merchantDetailLastTradeTime = null;
        String merchantDetailOwnerName = null;
        String merchantDetailWechatFeeMsg = null;
        boolean merchantDetailIsShowDragonflyBountyArrow = false;
        int merchantDetailCheckedResMipmap = 0;
        boolean merchantDetailIsShowArrow = false;
        String merchantDetailDragonflyBountyMsg = null;
        String merchantDetailUnionFeeMsg = null;
        boolean merchantDetailIsShowAlipaySchool = false;
        String merchantDetailShowAlipaySchoolMsg = null;
        String merchantDetailBankCardNo = null;
        String merchantDetailGoOperationAuthTvText = null;
        String merchantDetailDebitCardAppedFeeString = null;
        int merchantDetailMerchantIdInt0 = 0;
        String merchantDetailMerchantNo = null;
        String stringValueOfMerchantDetailMerchantId = null;
        // The bean and the handler are each read once into locals, so the whole pass uses one
        // consistent pair even if a setter runs meanwhile.
        MerchantDetailBean merchantDetail = this.merchantDetail;
        String merchantDetailAlipayOperationTipText = null;
        com.meltara.quickpush.ui.presenter.ClickHandler handler = this.handler;
        boolean merchantDetailShowGoOperationAuthTv = false;
        int merchantDetailShowGoOperationAuthTvVISIBLEGONE = 0;
        int merchantDetailShowAlipaySchoolVISIBLEGONE = 0;
        int merchantDetailShowBdLayoutVISIBLEGONE = 0;
        // Bean values are computed only when the bean changed (0x2) or on a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null bean every local keeps its default: strings null, flags false,
            // merchantId 0, HasCollegeShow null.
            if (merchantDetail != null) {
                // read merchantDetail.MerchantStatusMsg
                merchantDetailMerchantStatusMsg = merchantDetail.getMerchantStatusMsg();
                // read merchantDetail.AlipayOperationTipText
                merchantDetailAlipayOperationTipText = merchantDetail.getAlipayOperationTipText();
                // read merchantDetail.WithdrawNumString
                merchantDetailWithdrawNum1 = merchantDetail.getWithdrawNumString();
                // read merchantDetail.BankName
                merchantDetailBankName = merchantDetail.getBankName();
                // read merchantDetail.GoOperationAuthTvText
                merchantDetailGoOperationAuthTvText = merchantDetail.getGoOperationAuthTvText();
                // read merchantDetail.MerchantNo
                merchantDetailMerchantNo = merchantDetail.getMerchantNo();
                // read merchantDetail.WechatFeeMsg
                merchantDetailWechatFeeMsg = merchantDetail.getWechatFeeMsg();
                // read merchantDetail.FirstExamineTime
                merchantDetailFirstExamineTime = merchantDetail.getFirstExamineTime();
                // read merchantDetail.showGoOperationAuthTv()
                merchantDetailShowGoOperationAuthTv = merchantDetail.showGoOperationAuthTv();
                // read merchantDetail.isShowDragonflyBountyArrow
                merchantDetailIsShowDragonflyBountyArrow = merchantDetail.isShowDragonflyBountyArrow();
                // read merchantDetail.CheckedResMipmap
                merchantDetailCheckedResMipmap = merchantDetail.getCheckedResMipmap();
                // read merchantDetail.IdCardNo
                merchantDetailIdCardNo = merchantDetail.getIdCardNo();
                // read merchantDetail.isShowAlipaySchool()
                merchantDetailIsShowAlipaySchool = merchantDetail.isShowAlipaySchool();
                // read merchantDetail.showAlipaySchoolMsg()
                merchantDetailShowAlipaySchoolMsg = merchantDetail.showAlipaySchoolMsg();
                // read merchantDetail.OwnerMobile
                merchantDetailOwnerMobile = merchantDetail.getOwnerMobile();
                // read merchantDetail.CreditCardFeeString
                merchantDetailCreditCardFeeString = merchantDetail.getCreditCardFeeString();
                // read merchantDetail.Mobile
                merchantDetailMobile = merchantDetail.getMobile();
                // read merchantDetail.ChannelName
                merchantDetailChannelName = merchantDetail.getChannelName();
                // read merchantDetail.isShowBankFee()
                merchantDetailShowBankFeeVISIBLEGONE = merchantDetail.isShowBankFee();
                // read merchantDetail.isShowBdLayout()
                merchantDetailShowBdLayout = merchantDetail.isShowBdLayout();
                // read merchantDetail.People
                merchantDetailPeople = merchantDetail.getPeople();
                // read merchantDetail.HasCollegeShow
                merchantDetailHasCollegeShow = merchantDetail.getHasCollegeShow();
                // read merchantDetail.Smid
                merchantDetailSmid = merchantDetail.getSmid();
                // read merchantDetail.DebitCardFeeString
                merchantDetailDebitCardFeeString = merchantDetail.getDebitCardFeeString();
                // read merchantDetail.isShowUnionFee()
                merchantDetailShowUnionFeeVISIBLEGONE = merchantDetail.isShowUnionFee();
                // read merchantDetail.isShowArrow
                merchantDetailIsShowArrow = merchantDetail.isShowArrow();
                // read merchantDetail.UserName
                merchantDetailUserName = merchantDetail.getUserName();
                // read merchantDetail.MerchantId
                merchantDetailMerchantIdInt0 = merchantDetail.getMerchantId();
                // read merchantDetail.showDragonflyBounty()
                merchantDetailDragonflyBountyMsg = merchantDetail.showDragonflyBounty();
                // read merchantDetail.AlipayFeeMsg
                merchantDetailAlipayFeeMsg = merchantDetail.getAlipayFeeMsg();
                // read merchantDetail.BankCardNo
                merchantDetailBankCardNo = merchantDetail.getBankCardNo();
                // read merchantDetail.isShowDragonflyBounty()
                merchantDetailShowDragonflyBounty = merchantDetail.isShowDragonflyBounty();
                // read merchantDetail.DebitCardAppedFeeString
                merchantDetailDebitCardAppedFeeString = merchantDetail.getDebitCardAppedFeeString();
                // read merchantDetail.LastTradeTime
                merchantDetailLastTradeTime = merchantDetail.getLastTradeTime();
                // read merchantDetail.UnionFeeMsg
                merchantDetailUnionFeeMsg = merchantDetail.getUnionFeeMsg();
                // read merchantDetail.OwnerName
                merchantDetailOwnerName = merchantDetail.getOwnerName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (merchantDetailShowGoOperationAuthTv) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (merchantDetailIsShowAlipaySchool) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (merchantDetailShowBdLayout) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (merchantDetailShowDragonflyBounty) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read merchantDetail.ShowGoOperationAuthTv ? VISIBLE : GONE
            merchantDetailShowGoOperationAuthTvVISIBLEGONE = merchantDetailShowGoOperationAuthTv ? View.VISIBLE : View.GONE;
            // read merchantDetail.IsShowAlipaySchool ? VISIBLE : GONE
            merchantDetailShowAlipaySchoolVISIBLEGONE = merchantDetailIsShowAlipaySchool ? View.VISIBLE : View.GONE;
            // read merchantDetail.ShowBdLayout ? VISIBLE : GONE
            merchantDetailShowBdLayoutVISIBLEGONE = merchantDetailShowBdLayout ? View.VISIBLE : View.GONE;
            // read ViewDataBinding.safeUnbox(merchantDetail.HasCollegeShow)
            safeUnboxMerchantDetailHasCollegeShow = ViewDataBinding.safeUnbox(merchantDetailHasCollegeShow);
            // read String.valueOf(merchantDetail.MerchantId)
            stringValueOfMerchantDetailMerchantId = String.valueOf(merchantDetailMerchantIdInt0);
            // read merchantDetail.ShowDragonflyBounty ? VISIBLE : GONE
            merchantDetailShowDragonflyBountyVISIBLEGONE = merchantDetailShowDragonflyBounty ? View.VISIBLE : View.GONE;
            // safeUnbox turns a null HasCollegeShow into 0, so this comparison cannot throw. Only
            // exactly 2 makes contactLayout VISIBLE: 2 gives VISIBLE, while null or 1 gives GONE.
            merchantDetailHasCollegeShowEqualsTwo = safeUnboxMerchantDetailHasCollegeShow == 2;
            if ((dirtyFlags & 0x6L) != 0) {
                if(merchantDetailHasCollegeShowEqualsTwo) {
                        dirtyFlags |= 0x10;
                }
                else {
                        dirtyFlags |= 0x8;
                }
            }


            // read merchantDetail.HasCollegeShow == 2 ? VISIBLE : GONE
            merchantDetailHasCollegeShowVISIBLEGONE = merchantDetailHasCollegeShowEqualsTwo ? View.VISIBLE : View.GONE;
        }
        // Applies the bean-derived text and visibility. With a null bean the flag-driven rows
        // become GONE and the merchant id shows as "0". bankLine, cardLine, titleText and both
        // dividers get visibility 0, which is View.VISIBLE, because
        // merchantDetailShowBankFeeVISIBLEGONE defaults to 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // bankInfoLayout follows isShowBdLayout, and contactLayout follows HasCollegeShow ==
            // 2.
            this.bankInfoLayout.setVisibility(merchantDetailShowBdLayoutVISIBLEGONE);
            this.contactLayout.setVisibility(merchantDetailHasCollegeShowVISIBLEGONE);
            // Each row gets the bean value passed here, not the value its name suggests; for
            // example, nameLine shows getChannelName and phoneLine shows getMerchantStatusMsg.
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.nameLine, merchantDetailChannelName);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.phoneLine, merchantDetailMerchantStatusMsg);
            // addressLine takes both its visibility and its text from the Alipay school flag and
            // message.
            this.addressLine.setVisibility(merchantDetailShowAlipaySchoolVISIBLEGONE);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.addressLine, merchantDetailShowAlipaySchoolMsg);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.emailLine, merchantDetailBankCardNo);
            // isShowBankFee returns an int that goes straight to setVisibility, so it must be a
            // View visibility constant. This one value drives bankLine, cardLine, titleText and both
            // dividers.
            this.bankLine.setVisibility(merchantDetailShowBankFeeVISIBLEGONE);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.bankLine, merchantDetailCreditCardFeeString);
            this.cardLine.setVisibility(merchantDetailShowBankFeeVISIBLEGONE);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.cardLine, merchantDetailDebitCardFeeString);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.idLine, merchantDetailBankName);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.licenseLine, merchantDetailPeople);
            // taxLine combines three bean values: visibility from isShowDragonflyBounty, its arrow
            // from isShowDragonflyBountyArrow, and its hint from isShowAlipaySchool, the same flag
            // that shows addressLine.
            this.taxLine.setVisibility(merchantDetailShowDragonflyBountyVISIBLEGONE);
            com.meltara.quickpush.binding.TextBindingAdapter.setShowArrow(this.taxLine, merchantDetailIsShowDragonflyBountyArrow);
            com.meltara.quickpush.binding.TextBindingAdapter.setShowHint(this.taxLine, merchantDetailIsShowAlipaySchool);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.taxLine, merchantDetailDragonflyBountyMsg);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.contactLine, merchantDetailFirstExamineTime);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.remarkLine, merchantDetailIdCardNo);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.statusLine, merchantDetailOwnerName);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.typeLine, merchantDetailLastTradeTime);
            this.levelLine.setVisibility(merchantDetailShowUnionFeeVISIBLEGONE);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.levelLine, merchantDetailUnionFeeMsg);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.areaLine, merchantDetailWechatFeeMsg);
            com.meltara.quickpush.binding.TextBindingAdapter.setShowArrow(this.scopeLine, merchantDetailIsShowArrow);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.scopeLine, merchantDetailWithdrawNum1);
            com.meltara.quickpush.binding.TextBindingAdapter.setLineText(this.extraLine, merchantDetailAlipayFeeMsg);
            // The logo drawable comes from the int returned by getCheckedResMipmap, applied
            // through ImageBindings.setImageResUrl.
            com.meltara.quickpush.binding.ImageBindings.setImageResUrl(this.logoImage, merchantDetailCheckedResMipmap);
            // secondDivision shows the merchant id, turned into text by String.valueOf.
            // firstDivision gets no text in this block, only a click binding further down.
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.secondDivision, stringValueOfMerchantDetailMerchantId);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.thirdDivision, merchantDetailUserName);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.fourthDivision, merchantDetailMerchantNo);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.fifthDivision, merchantDetailOwnerMobile);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.sixthDivision, merchantDetailMobile);
            com.meltara.quickpush.binding.TextBindingAdapter.setDivisionText(this.seventhDivision, merchantDetailSmid);
            // titleText shares the bank-fee visibility with bankLine and cardLine. nameText is
            // shown only when showGoOperationAuthTv is true.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, merchantDetailDebitCardAppedFeeString);
            this.titleText.setVisibility(merchantDetailShowBankFeeVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, merchantDetailGoOperationAuthTvText);
            this.nameText.setVisibility(merchantDetailShowGoOperationAuthTvVISIBLEGONE);
            // statusText only receives text; none of the bean flags sets its visibility.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, merchantDetailAlipayOperationTipText);
            this.topDivider.setVisibility(merchantDetailShowBankFeeVISIBLEGONE);
            this.bottomDivider.setVisibility(merchantDetailShowBankFeeVISIBLEGONE);
        }
        // Handler-dependent listeners run when the handler changed (0x1) or on a full rebind.
        // Because the handler goes straight to setOnClickListener, ClickHandler must be a
        // View.OnClickListener. A null handler clears the listener on the rows set this way.
        if ((dirtyFlags & 0x5L) != 0) {

            this.addressLine.setOnClickListener(handler);
            this.taxLine.setOnClickListener(handler);
            this.scopeLine.setOnClickListener(handler);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.firstDivision, handler);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.secondDivision, handler);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.thirdDivision, handler);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.fourthDivision, handler);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.fifthDivision, handler);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.sixthDivision, handler);
            com.meltara.quickpush.binding.OnClickBinds.setOnClick(this.seventhDivision, handler);
            this.nameText.setOnClickListener(handler);
        }
        // mCallback never changes, so it is attached only on a full rebind (bit 0x4), not on
        // handler or bean updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.logoImage.setOnClickListener(mCallback);
        }
    }

    /**
     * Called through mCallback when logoImage is clicked. The handler is read at click time, so a
     * later setClickHandler takes effect for the logo without a rebind. A click while no handler
     * is set does nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        com.meltara.quickpush.ui.presenter.ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler)!=(null);
        if (handlerJavaLangObjectNull) {

            handler.onClick(view);
        }
    }
}
