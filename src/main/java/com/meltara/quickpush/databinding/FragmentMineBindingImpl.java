/*
 * Binds a user bean, an assistant authority response and a click handler onto the mine screen, and
 * sends clicks from its cards, staff row and title to the handler. Each setter stores its value,
 * ORs in its own dirty bit and requests a rebind. executeBindings snapshots and clears the bits,
 * then rewrites only the views whose mask matches. The avatar, the name and its size follow the
 * bean (mask 0xc). Two rows, two cards and two counts follow the authority (mask 0xa). The
 * user-type rows and cards and all click listeners are set only when bit 0x8 is present. Every
 * listener is a PositionClickListener that calls back into onItemClick with a fixed position.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.auth.model.bean.MineFragmentBean;
import com.meltara.quickpush.ui.businessAssistant.model.response.AssistantAuthorityResponse;
import com.meltara.quickpush.ui.hardware.model.bean.ResourceId;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.utils.UserTypeUtil;

/**
 * Implements the PositionClickListener callback itself, so the single onItemClick serves all
 * twelve listeners.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements PositionClickListener.ItemClickCallback {

    // Maps the ids of views without binding expressions to their index in the bindings array.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Fixed slots 23 to 39 of the 40-slot bindings array; mapBindings fills the lower slots,
        // with slot 0 the root RelativeLayout.
        sViewsWithIds.put(com.meltara.quickpush.R.id.cl_head, 23);
        sViewsWithIds.put(com.meltara.quickpush.R.id.cl_mine_head, 24);
        sViewsWithIds.put(com.meltara.quickpush.R.id.rl_mine_top_content, 25);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_youdian, 26);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_business_assistant, 27);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_bank_card, 28);
        sViewsWithIds.put(com.meltara.quickpush.R.id.line_view1, 29);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_merchant_clue, 30);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_equipment_manage, 31);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_my_hardware, 32);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_school_hardware, 33);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_agency, 34);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_down_load, 35);
        sViewsWithIds.put(com.meltara.quickpush.R.id.line_view6, 36);
        sViewsWithIds.put(com.meltara.quickpush.R.id.mine_service, 37);
        sViewsWithIds.put(com.meltara.quickpush.R.id.line_view9, 38);
        sViewsWithIds.put(com.meltara.quickpush.R.id.staff_management, 39);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Slot 3. Its text and its text size are both rewritten from the bean under mask 0xc.
     */
    @NonNull
    private final TextView mUserName;
    @NonNull
    private final TextView mFlagshipCount;
    /**
     * Slots 5 and 8 hold the two count texts, rewritten from the authority under mask 0xa.
     */
    @NonNull
    private final TextView mAssistantCount;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Created once in the constructor and never replaced, so attaching them to views only on a
     * full invalidation is enough.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback7;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 40 slots, one past the highest fixed index 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, so onFieldChange has no case to
        // handle. Argument order must match the base constructor's parameter list.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[24]
            , (ImageView) bindings[2]
            , (View) bindings[29]
            , (View) bindings[12]
            , (View) bindings[14]
            , (View) bindings[16]
            , (View) bindings[19]
            , (View) bindings[36]
            , (View) bindings[9]
            , (View) bindings[6]
            , (View) bindings[38]
            , (ImageView) bindings[34]
            , (ImageView) bindings[28]
            , (ImageView) bindings[27]
            , (ImageView) bindings[35]
            , (ImageView) bindings[31]
            , (ImageView) bindings[30]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[37]
            , (ImageView) bindings[26]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[39]
            , (View) bindings[23]
            , (TextView) bindings[1]
            );
        // Clears the tags of the views this class writes to, after mapBindings has located them.
        this.avatarView.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.rowSeven.setTag(null);
        this.rowEight.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mUserName = (TextView) bindings[3];
        this.mUserName.setTag(null);
        this.mFlagshipCount = (TextView) bindings[5];
        this.mFlagshipCount.setTag(null);
        this.mAssistantCount = (TextView) bindings[8];
        this.mAssistantCount.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.cardFive.setTag(null);
        this.cardSix.setTag(null);
        this.cardSeven.setTag(null);
        this.cardEight.setTag(null);
        this.cardTen.setTag(null);
        this.rlStaffManagement.setTag(null);
        this.cardTwelve.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback12 = new PositionClickListener(this, 12);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 7);
        // Sets 0x8 so the first pass covers every mask: 0x8 & 0xa and 0x8 & 0xc are both nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, including the all-ones initial value, with the single
                // full-invalidation bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass clears the flags. Bit 0x1 on its own also counts as pending, even
            // though that pass writes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16, 18 and 14 go to the three setters; a wrong object type throws ClassCastException
        // at the cast. Any other id returns false.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (18 == variableId) {
            setAssistantAuthority((AssistantAuthorityResponse) variable);
        }
        else if (14 == variableId) {
            setMineBean((MineFragmentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        // No view depends on bit 0x1. The listeners read presenter when clicked, so a new
        // handler takes effect without rebinding.
        this.presenter = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 16, the same id that setVariable maps to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches mask 0xa but not 0xc or 0x8. The next pass therefore touches only rowSeven,
     * rowEight, cardOne, cardTwelve and the two count texts.
     */
    @Override
    public void setAssistantAuthority(@Nullable AssistantAuthorityResponse AssistantAuthority) {
        this.assistantAuthority = AssistantAuthority;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches only mask 0xc, so the next pass rebinds just the avatar, the name text and
     * the name size.
     */
    @Override
    public void setMineBean(@Nullable MineFragmentBean MineBean) {
        this.mineBean = MineBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The switch has no cases because no observable fields were registered, so every call returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so any bit a setter sets during this pass
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aMineBeanGetIconUrl = null;
        ClickHandler clickHandler = presenter;
        AssistantAuthorityResponse assistantAuthority = this.assistantAuthority;
        java.lang.String youdianFlagshipCountAssistantAuthority = null;
        java.lang.String remainingCountAssistantAuthority = null;
        MineFragmentBean mineBean = this.mineBean;
        int businessAssVisibility = 0;
        int flagshipVisibility = 0;
        boolean isShowBusinessAssAssistantAuthority = false;
        boolean isShowFlagshipAssistantAuthority = false;
        java.lang.String aMineBeanGetUserName = null;
        boolean textSizeAMineBeanUserName10Boolean = false;
        float aMineBeanUserNameIntFlagTextView = 0f;

        // No setter sets 0x8, so the user type is read only on a full invalidation. A change in
        // UserTypeUtil's answers appears only after invalidateAll.
        if (((dirtyFlags & 0x8L) != 0)) {


                // read UserTypeUtil.isPaidUser()
                if((dirtyFlags & 0x8L) != 0) {
                    // The bits set here record which branch was taken. The view writes below call
                    // UserTypeUtil again rather than reading these bits.
                    if(UserTypeUtil.isPaidUser()) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read UserTypeUtil.isPersonalAccount()
                if((dirtyFlags & 0x8L) != 0) {
                    if(UserTypeUtil.isPersonalAccount()) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read UserTypeUtil.isValidUserType()
                if((dirtyFlags & 0x8L) != 0) {
                    if(UserTypeUtil.isValidUserType()) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // Mask 0xa: either the authority changed or everything was invalidated.
        if (((dirtyFlags & 0xaL) != 0)) {


                // A null response leaves both flags false and both counts null, so the writes
                // below hide both rows and both cards and pass null text to the two count views.
                if (assistantAuthority != null) {
                    // read assistantAuthority.youdianFlagshipCount()
                    youdianFlagshipCountAssistantAuthority = assistantAuthority.youdianFlagshipCount();
                    // read assistantAuthority.isShowBusinessAss()
                    isShowBusinessAssAssistantAuthority = assistantAuthority.isShowBusinessAss();


                    // read assistantAuthority.isShowFlagship()
                    isShowFlagshipAssistantAuthority = assistantAuthority.isShowFlagship();
                    // read assistantAuthority.remainingAssistantCount()
                    remainingCountAssistantAuthority = assistantAuthority.remainingAssistantCount();
                }


                if((dirtyFlags & 0xaL) != 0) {
                    if(isShowBusinessAssAssistantAuthority) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(isShowFlagshipAssistantAuthority) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read isShowBusinessAss ? View.VISIBLE : View.GONE
                businessAssVisibility = ((isShowBusinessAssAssistantAuthority) ? (View.VISIBLE) : (View.GONE));
                // read isShowFlagship ? View.VISIBLE : View.GONE
                flagshipVisibility = ((isShowFlagshipAssistantAuthority) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0xc: either the bean changed or everything was invalidated. A null bean sends a
        // null icon URL and a null name to the views.
        if (((dirtyFlags & 0xcL) != 0)) {


                if (mineBean != null) {
                    // read mineBean.getIconUrl()
                    aMineBeanGetIconUrl = mineBean.getIconUrl();
                    // read mineBean.getUserName()
                    aMineBeanGetUserName = mineBean.getUserName();
                }

            // read ResourceId.textSize(mineBean != null ? mineBean.getUserName() : null, 10)
            textSizeAMineBeanUserName10Boolean = ResourceId.textSize(aMineBeanGetUserName, 10);

                // textSize is called with the name and 10 even when the name is null. Its boolean
                // only selects which of two dimension resources sizes the name.
                if((dirtyFlags & 0xcL) != 0) {
                    if(textSizeAMineBeanUserName10Boolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read ResourceId.textSize(mineBean != null ? mineBean.getUserName() : null, 10) ? @dimen/common_size_18 : @dimen/mine_name_size
                aMineBeanUserNameIntFlagTextView = textSizeAMineBeanUserName10Boolean ? this.mUserName.getResources().getDimension(com.meltara.quickpush.R.dimen.common_size_18) : this.mUserName.getResources().getDimension(com.meltara.quickpush.R.dimen.mine_name_size);
        }
        // getDimension returns a pixel value that goes straight to the text-size adapter. The
        // avatar, name and size share mask 0xc, so they are always rewritten together from the
        // same bean.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindings.setMineIconUrl(this.avatarView, aMineBeanGetIconUrl);
            TextViewBindingAdapter.setText(this.mUserName, aMineBeanGetUserName);
            TextViewBindingAdapter.setTextSize(this.mUserName, aMineBeanUserNameIntFlagTextView);
        }
        // Example: for a paid user, rowFour and cardSeven are GONE while rowFive and cardThree are
        // VISIBLE; for any other user it is the reverse. rowThree and cardTwo follow
        // isPersonalAccount, and rowTwo and cardSix follow isValidUserType.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowTwo.setVisibility(UserTypeUtil.isValidUserType() ? View.VISIBLE : View.GONE);
            this.rowThree.setVisibility(UserTypeUtil.isPersonalAccount() ? View.VISIBLE : View.GONE);
            this.rowFour.setVisibility(UserTypeUtil.isPaidUser() ? View.GONE : View.VISIBLE);
            this.rowFive.setVisibility(UserTypeUtil.isPaidUser() ? View.VISIBLE : View.GONE);
            // Positions per view: cardOne 3, cardTwo 6, cardThree 9, cardFour 4, cardFive 10,
            // cardSix 5, cardSeven 7, cardEight 11, cardTen 8, rlStaffManagement 12, cardTwelve 2,
            // titleText 1.
            this.cardOne.setOnClickListener(mCallback3);
            this.cardTwo.setOnClickListener(mCallback6);
            this.cardTwo.setVisibility(UserTypeUtil.isPersonalAccount() ? View.VISIBLE : View.GONE);
            this.cardThree.setOnClickListener(mCallback9);
            this.cardThree.setVisibility(UserTypeUtil.isPaidUser() ? View.VISIBLE : View.GONE);
            this.cardFour.setOnClickListener(mCallback4);
            this.cardFive.setOnClickListener(mCallback10);
            this.cardSix.setOnClickListener(mCallback5);
            this.cardSix.setVisibility(UserTypeUtil.isValidUserType() ? View.VISIBLE : View.GONE);
            this.cardSeven.setOnClickListener(mCallback7);
            this.cardSeven.setVisibility(UserTypeUtil.isPaidUser() ? View.GONE : View.VISIBLE);
            this.cardEight.setOnClickListener(mCallback11);
            this.cardTen.setOnClickListener(mCallback8);
            this.rlStaffManagement.setOnClickListener(mCallback12);
            this.cardTwelve.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback1);
        }
        // cardOne shares its visibility with rowSeven through isShowBusinessAss, and cardTwelve
        // shares with rowEight through isShowFlagship. Their listeners are still attached only
        // under 0x8, whatever their visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rowSeven.setVisibility(businessAssVisibility);
            this.rowEight.setVisibility(flagshipVisibility);
            TextViewBindingAdapter.setText(this.mFlagshipCount, youdianFlagshipCountAssistantAuthority);
            TextViewBindingAdapter.setText(this.mAssistantCount, remainingCountAssistantAuthority);
            this.cardOne.setVisibility(businessAssVisibility);
            this.cardTwelve.setVisibility(flagshipVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        ClickHandler clickHandler = presenter;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Every listed position does the same thing: it passes the clicked view to the handler's
        // onClick, or does nothing while the handler is null. The position is not forwarded, so
        // the handler can tell clicks apart only by the view it receives. A position with no case
        // is ignored.
        switch(sourceId) {
            // Position 12 is the listener attached to rlStaffManagement.
            case 12: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 click handler, 0x2 assistant authority, 0x4 mine bean, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
