/*
 * Binds a MerchantInfoBean and a ClickHandler onto the merchant info screen's views. Each setter
 * stores its value, ORs in its own dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the object's lock, derives texts and visibilities from the
 * bean, and writes them to the views. Bean-derived views are rewritten only when bit 2 or 4 is
 * set, and the three click bindings only when bit 1 or 4 is set, so changing one variable leaves
 * the other's views alone. Fee strings are formatted from resources only when the matching
 * activity text is empty.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.OnClickBinds;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.store.model.bean.MerchantInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ShowRightDivisionView;

/**
 * Keeps only the two root containers as its own fields. The superclass constructor takes every
 * other view and exposes it under its own field names.
 */
public class FragmentMerchantInfoBindingImpl extends FragmentMerchantInfoBinding {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 1: presenter changed, 2: merchant info changed, 4: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ConstraintLayout constraintLayout;

    static {
        // Views that have ids but no binding expressions get fixed slots 20 to 23. mapBindings
        // fills the remaining slots; slot 0 is the ScrollView root and slot 1 the
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_fee, 20);
        sViewsWithIds.put(R.id.rl_info_bank, 21);
        sViewsWithIds.put(R.id.fv_info_bank, 22);
        sViewsWithIds.put(R.id.btn_update, 23);
    }

    public FragmentMerchantInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 24 slots (indexes 0 to 23): one past the highest fixed index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentMerchantInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked; that is why
        // onFieldChange can return false. Each cast must match the view type at that slot, or
        // construction fails with a ClassCastException. Two views of the same type passed in
        // swapped order would still compile and bind the wrong view.
        super(bindingComponent, root, 0, (TextView)bindings[23], (FormLineView)bindings[15], (FormLineView)bindings[13], (FormLineView)bindings[22], (FormLineView)bindings[19], (FormLineView)bindings[17], (FormLineView)bindings[16], (FormLineView)bindings[8], (FormLineView)bindings[6], (FormLineView)bindings[5], (FormLineView)bindings[14], (FormLineView)bindings[12], (FormLineView)bindings[9], (View)bindings[7], (RelativeLayout)bindings[20], (ConstraintLayout)bindings[21], (ShowRightDivisionView)bindings[3], (ShowRightDivisionView)bindings[2], (ShowRightDivisionView)bindings[4], (TextView)bindings[10], (TextView)bindings[18], (View)bindings[11]);
        // Clears the tag of each view that executeBindings writes to, after mapBindings has
        // located it; the two root containers get the same treatment below.
        this.merchantNameLine.setTag(null);
        this.merchantNoLine.setTag(null);
        this.ownerMobileLine.setTag(null);
        this.ownerNameLine.setTag(null);
        this.alipayLine.setTag(null);
        this.bankCardLine.setTag(null);
        this.creditCardLine.setTag(null);
        this.debitCardLine.setTag(null);
        this.bankNameLine.setTag(null);
        this.peopleLine.setTag(null);
        this.idCardLine.setTag(null);
        this.divider.setTag(null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (ConstraintLayout)bindings[1];
        this.constraintLayout.setTag(null);
        this.unionFeeRow.setTag(null);
        this.lastTradeRow.setTag(null);
        this.wechatRow.setTag(null);
        this.statusText.setTag(null);
        this.arrowRow.setTag(null);
        this.bottomDivider.setTag(null);
        // Registers this binding on the root view.
        this.setRootTag(root);
        // Sets bit 4 so the first pass writes every view. Before this runs, the -1 initial value
        // already makes hasPendingBindings true.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. Bit 4 alone satisfies both masks used in
        // executeBindings: 4 & 6 and 4 & 5 are both nonzero.
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // requestRebind schedules the pass that ends in executeBindings. It is called outside the
        // lock, so the lock is held only for the flag write.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter or invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 16 route to the typed setters; a wrong object type throws ClassCastException
        // at the cast. Any other id returns false, which tells the caller this layout has no such
        // variable.
        switch(variableId) {
            case 14:
                this.setMerchantInfo((MerchantInfoBean)variable);
                break;
            case 16:
                this.setPresenter((ClickHandler)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets only bit 1. 1 & 5 is nonzero and 1 & 6 is zero, so the next pass re-attaches the click
     * handler to the three rows and skips every bean-derived view.
     */
    public void setPresenter(@Nullable ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Uses id 16, the same id that setVariable maps to the presenter.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Sets only bit 2. 2 & 6 is nonzero and 2 & 5 is zero, so the next pass rewrites the bean
     * views and leaves the click bindings alone. With a null bean, that pass shows the merchant id
     * as "0" and hides the license lines, the union fee line and its divider.
     */
    @Override
    public void setMerchantInfo(@Nullable MerchantInfoBean MerchantInfo) {
        this.merchantInfo = MerchantInfo;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * No observable fields were registered (local field count 0), so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A setter that runs during the rest of
        // this pass sets its bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickHandler presenter = this.presenter;
        MerchantInfoBean merchantInfo = this.merchantInfo;
        // Mask 6 covers bits 2 and 4: either the bean changed or everything was invalidated.
        long infoFlags = dirtyFlags & 6L;
        String wechatFeeActivityText;
        String unionFeeActivityText;
        String alipayFeeActivityText;
        boolean wechatActivityEmpty;
        boolean unionActivityEmpty;
        boolean licensePermanent;
        boolean alipayActivityEmpty;
        String licenseNo;
        String bankName;
        String merchantIdText;
        String bankCardText;
        String creditCardFeeString;
        String mobile;
        int showBankFee;
        String debitCardFeeString;
        String companyName;
        String idCardText;
        String userName;
        String debitCardAppedFeeString;
        String realName;
        int licenseVisibility;
        int unionVisibility;
        if(infoFlags != 0L) {
            int merchantId;
            int hasUnionRight;
            int accountType;
            int licenseState;
            // A null bean leaves every string null and every int 0. The tests below turn those
            // zeros into hidden license and union views and a visible bank-fee group.
            if(merchantInfo != null) {
                licenseNo = merchantInfo.getLicenseNo();
                bankName = merchantInfo.getBankName();
                hasUnionRight = merchantInfo.getHasUnionRight();
                accountType = merchantInfo.getAccountType();
                bankCardText = merchantInfo.subStringBankCard();
                creditCardFeeString = merchantInfo.getCreditCardFeeString();
                mobile = merchantInfo.getMobile();
                // isShowBankFee yields an int, not a boolean. Below it is passed unchanged to
                // setVisibility on four views, so it is used as a View visibility constant.
                showBankFee = merchantInfo.isShowBankFee();
                wechatFeeActivityText = merchantInfo.getWechatFeeActivityText();
                debitCardFeeString = merchantInfo.getDebitCardFeeString();
                companyName = merchantInfo.getCompanyName();
                idCardText = merchantInfo.subStringIdCard();
                userName = merchantInfo.getUserName();
                merchantId = merchantInfo.getMerchantId();
                unionFeeActivityText = merchantInfo.getUnionFeeActivityText();
                licenseState = merchantInfo.getLicensePermanent();
                debitCardAppedFeeString = merchantInfo.getDebitCardAppedFeeString();
                realName = merchantInfo.getRealName();
                alipayFeeActivityText = merchantInfo.getAlipayFeeActivityText();
            } else {
                licenseNo = null;
                bankName = null;
                bankCardText = null;
                creditCardFeeString = null;
                mobile = null;
                wechatFeeActivityText = null;
                debitCardFeeString = null;
                companyName = null;
                idCardText = null;
                userName = null;
                unionFeeActivityText = null;
                debitCardAppedFeeString = null;
                realName = null;
                alipayFeeActivityText = null;
                hasUnionRight = 0;
                accountType = 0;
                licenseState = 0;
                showBankFee = 0;
                merchantId = 0;
            }

            // Each int code is compared with 2 only. hasUnionRight 2 shows the union fee line and
            // divider, accountType 2 shows the three license lines, and licenseState 2 replaces
            // the date range with a fixed string. Any other value, including the 0 used for a null
            // bean, takes the other branch.
            boolean hasUnion = hasUnionRight == 2;
            boolean companyAccount = accountType == 2;
            wechatActivityEmpty = TextUtils.isEmpty(wechatFeeActivityText);
            // String.valueOf never yields null, so on a bean pass the merchant id row always gets
            // text: "0" when the bean is null.
            merchantIdText = String.valueOf(merchantId);
            unionActivityEmpty = TextUtils.isEmpty(unionFeeActivityText);
            licensePermanent = licenseState == 2;
            alipayActivityEmpty = TextUtils.isEmpty(alipayFeeActivityText);
            if(infoFlags != 0L) {
                if(hasUnion) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                if(companyAccount) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                // Bit 256 marks an empty WeChat activity text; only then is the WeChat fee
                // formatted below.
                if(wechatActivityEmpty) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                // Bit 1024 marks an empty union activity text; only then is the union fee
                // formatted below.
                if(unionActivityEmpty) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                if(licensePermanent) {
                    dirtyFlags |= 4096L;
                } else {
                    // Bit 2048 marks a license that is not permanent; only then is the
                    // begin-to-end date range formatted below.
                    dirtyFlags |= 2048L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                // Bit 16384 marks an empty Alipay activity text; only then is the Alipay fee
                // formatted below.
                if(alipayActivityEmpty) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. For example, accountType 2 with
            // hasUnionRight 1 gives licenseVisibility 0 and unionVisibility 8.
            licenseVisibility = companyAccount?0:8;
            unionVisibility = hasUnion?0:8;
        } else {
            // With neither bit 2 nor bit 4 set, these defaults are never applied, because the same
            // mask 6 guards every view write below.
            idCardText = null;
            userName = null;
            licenseNo = null;
            wechatFeeActivityText = null;
            unionFeeActivityText = null;
            alipayFeeActivityText = null;
            bankName = null;
            debitCardAppedFeeString = null;
            realName = null;
            merchantIdText = null;
            bankCardText = null;
            creditCardFeeString = null;
            mobile = null;
            debitCardFeeString = null;
            companyName = null;
            showBankFee = 0;
            licensePermanent = false;
            wechatActivityEmpty = false;
            unionActivityEmpty = false;
            alipayActivityEmpty = false;
            unionVisibility = 0;
            licenseVisibility = 0;
        }

        String unionFeeText;
        // Skips the resource lookup when the activity text will be shown instead. A null bean
        // passes a null fee into R.string.fee_format.
        if((dirtyFlags & 1024L) != 0L) {
            String unionFee = merchantInfo != null ? merchantInfo.getUnionFee() : null;
            unionFeeText = this.bankCardLine.getResources().getString(R.string.fee_format, unionFee);
        } else {
            unionFeeText = null;
        }

        String wechatFeeText;
        if((dirtyFlags & 256L) != 0L) {
            String wechatFee = merchantInfo != null ? merchantInfo.getWechatFee() : null;
            wechatFeeText = this.creditCardLine.getResources().getString(R.string.fee_format, wechatFee);
        } else {
            wechatFeeText = null;
        }

        String licenseRangeText;
        // The begin date and then the end date are passed to R.string.time_data_format in that
        // order. A permanent license skips this and uses R.string.long_time instead.
        if((dirtyFlags & 2048L) != 0L) {
            String licenseEndDate;
            String licenseBeginDate;
            if(merchantInfo != null) {
                licenseEndDate = merchantInfo.getLicenseEndDate();
                licenseBeginDate = merchantInfo.getLicenseBeginDate();
            } else {
                licenseEndDate = null;
                licenseBeginDate = null;
            }

            licenseRangeText = this.merchantNameLine.getResources().getString(R.string.time_data_format, licenseBeginDate, licenseEndDate);
        } else {
            licenseRangeText = null;
        }

        String alipayFeeText;
        if((dirtyFlags & 16384L) != 0L) {
            String alipayFee = merchantInfo != null ? merchantInfo.getAlipayFee() : null;
            alipayFeeText = this.debitCardLine.getResources().getString(R.string.fee_format, alipayFee);
        } else {
            alipayFeeText = null;
        }

        // The view writes use the same mask 6 as the derivation above, so every value they read
        // was computed in this pass.
        long bindFlags = dirtyFlags & 6L;
        String licenseDateText;
        String alipayText;
        String wechatText;
        if(bindFlags != 0L) {
            // activity texts take precedence over the formatted fee
            wechatText = wechatActivityEmpty?wechatFeeText:wechatFeeActivityText;
            // Example: an empty union activity text set bit 1024, so unionFeeText already holds
            // the formatted fee and is kept. A non-empty one left it null, and it is replaced
            // here.
            if(!unionActivityEmpty) {
                unionFeeText = unionFeeActivityText;
            }

            licenseDateText = licensePermanent?this.merchantNameLine.getResources().getString(R.string.long_time):licenseRangeText;
            // Same choice as for WeChat and union: a non-empty Alipay activity text wins,
            // otherwise the fee formatted under bit 16384 is shown.
            alipayText = !alipayActivityEmpty?alipayFeeActivityText:alipayFeeText;
        } else {
            unionFeeText = null;
            licenseDateText = null;
            wechatText = null;
            alipayText = null;
        }

        if(bindFlags != 0L) {
            // Three groups share a visibility. merchantNameLine, merchantNoLine and bankNameLine
            // follow licenseVisibility; bankCardLine and divider follow unionVisibility;
            // peopleLine, idCardLine, statusText and bottomDivider follow showBankFee.
            this.merchantNameLine.setVisibility(licenseVisibility);
            TextBindingAdapter.setText(this.merchantNameLine, licenseDateText);
            this.merchantNoLine.setVisibility(licenseVisibility);
            TextBindingAdapter.setText(this.merchantNoLine, companyName);
            TextBindingAdapter.setText(this.ownerMobileLine, bankName);
            TextBindingAdapter.setText(this.ownerNameLine, idCardText);
            TextBindingAdapter.setText(this.alipayLine, realName);
            this.bankCardLine.setVisibility(unionVisibility);
            TextBindingAdapter.setText(this.bankCardLine, unionFeeText);
            TextBindingAdapter.setText(this.creditCardLine, wechatText);
            TextBindingAdapter.setText(this.debitCardLine, alipayText);
            this.bankNameLine.setVisibility(licenseVisibility);
            TextBindingAdapter.setText(this.bankNameLine, licenseNo);
            this.peopleLine.setVisibility(showBankFee);
            TextBindingAdapter.setText(this.peopleLine, creditCardFeeString);
            this.idCardLine.setVisibility(showBankFee);
            TextBindingAdapter.setText(this.idCardLine, debitCardFeeString);
            this.divider.setVisibility(unionVisibility);
            // The merchant id, user name and mobile go to unionFeeRow, lastTradeRow and wechatRow,
            // the same three views that receive the click handler below.
            TextBindingAdapter.setText(this.unionFeeRow, merchantIdText);
            TextBindingAdapter.setText(this.lastTradeRow, userName);
            TextBindingAdapter.setText(this.wechatRow, mobile);
            TextViewBindingAdapter.setText(this.statusText, debitCardAppedFeeString);
            this.statusText.setVisibility(showBankFee);
            TextViewBindingAdapter.setText(this.arrowRow, bankCardText);
            this.bottomDivider.setVisibility(showBankFee);
        }

        // Mask 5 covers bits 1 and 4: either the presenter changed or everything was invalidated.
        // The same presenter, possibly null, is handed to OnClickBinds for all three rows.
        if((dirtyFlags & 5L) != 0L) {
            OnClickBinds.setOnClick(this.unionFeeRow, presenter);
            OnClickBinds.setOnClick(this.lastTradeRow, presenter);
            OnClickBinds.setOnClick(this.wechatRow, presenter);
        }

    }
}
