/*
 * Binds a bank-card entry screen: a BankCardEnterRequest sets the visibility of two views and the
 * text of a third, and four views forward clicks to a shared ClickHandler. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings() then snapshots and
 * clears those bits under the lock and updates only the views whose bits are set. Bit 0x1 marks
 * the request, 0x2 the click handler, and 0x4 a full pass from invalidateAll(). Clicks reach
 * onItemClick through PositionClickListener with a position id, and the handler is read at click
 * time.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class BankCardEnterBinding7 extends BankCardEnterBinding6 implements PositionClickListener.ItemClickCallback {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array: the ids here fill slots 7 to 13, and
     * slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvp_bank_card_enter, 7);
        sViewsWithIds.put(R.id.icon_review, 8);
        sViewsWithIds.put(R.id.tv_bank_enter_job, 9);
        sViewsWithIds.put(R.id.layout_step, 10);
        sViewsWithIds.put(R.id.vv_bank_enter_line_one, 11);
        sViewsWithIds.put(R.id.vv_bank_enter_line_two, 12);
        sViewsWithIds.put(R.id.nvpBankCardEnter, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    // bits of the values that changed since the last binding pass
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 14-slot array, which the private constructor
     * then unpacks.
     */
    public BankCardEnterBinding7(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands it to the superclass; a slot holding another view
     * type throws ClassCastException here.
     */
    private BankCardEnterBinding7(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the local field count. Request is the only local field, at id 0, as used
        // in setRequest and onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[10]
                , (android.support.constraint.ConstraintLayout) bindings[7]
                , (com.meltara.quickpush.widge.view.StepSelectView) bindings[5]
                , (com.meltara.quickpush.widge.view.StepSelectView) bindings[4]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (com.meltara.quickpush.widge.view.StepSelectView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.meltara.quickpush.widge.viewGroup.NoScrollViewPager) bindings[13]
                );
        // Clears the tags that mapBindings used to find these views, while setRootTag(root) ties
        // the root to this binding.
        this.nextIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepOne.setTag(null);
        this.stepTwo.setTag(null);
        this.stepThree.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // Runs last so the first pass finds every listener already built; mDirtyFlags starts at -1
        // but is replaced by 0x4 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 or 0x2 is dropped; 0x4 still passes both
                // masks tested in executeBindings(), so the request values and the listeners are
                // all rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set by a setter or invalidateAll() has not yet been consumed by
        // executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 16 is the click handler and 1 the request; any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException on the
        // cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else if (1 == variableId) {
            setRequest((BankCardEnterRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            // executeBindings() never tests 0x2, so a new handler updates no view. onItemClick reads
            // clickListener at click time, so it takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setRequest(@Nullable BankCardEnterRequest request) {
        // The request is passed under local field id 0 before the field is stored. That id is the
        // only case onFieldChange(int, Object, int) handles.
        updateRegistration(0, request);
        this.request = request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the request, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRequest((BankCardEnterRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequest(BankCardEnterRequest Request, int fieldId) {
        // Only field id 0 sets 0x1; a change reported under any other property id returns false,
        // so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter running during this pass sets fresh bits
            // and asks for another pass, rather than having its bits wiped when this pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean requestIsShowMoreBtn = false;
        java.lang.String requestAllinpaySettleFailMsg = null;
        int requestIsShowMoreBtnViewGONEViewVISIBLE = 0;
        com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = clickListener;
        com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest request = this.request;

        // Example: after only setRequest the snapshot holds 0x1, so 0x1 & 0x5 is nonzero and these
        // views refresh, while 0x1 & 0x4 is zero and the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null request the defaults stand: isShowMoreBtn is false, so both views
                // become GONE, and nextButton gets null text.
                if (request != null) {
                    // read request.isShowMoreBtn
                    requestIsShowMoreBtn = request.isShowMoreBtn();
                    // read request.allinpaySettleFailMsg
                    requestAllinpaySettleFailMsg = request.getAllinpaySettleFailMsg();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(requestIsShowMoreBtn) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }


                        // read request.isShowMoreBtn ? View.VISIBLE : View.GONE
                        requestIsShowMoreBtnViewGONEViewVISIBLE = requestIsShowMoreBtn ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // nextIcon and prevButton always share one visibility, driven by isShowMoreBtn.
            this.nextIcon.setVisibility(requestIsShowMoreBtnViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, requestAllinpaySettleFailMsg);
            this.prevButton.setVisibility(requestIsShowMoreBtnViewGONEViewVISIBLE);
        }
        // Only invalidateAll() sets 0x4, so listeners are attached on the first pass and on later
        // full invalidations, never on a plain setter pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.stepOne.setOnClickListener(mCallback3);
            this.stepTwo.setOnClickListener(mCallback2);
            this.stepThree.setOnClickListener(mCallback4);
            this.prevButton.setOnClickListener(mCallback1);
        }
    }
    /**
     * Each case reads clickListener at click time, so a handler set after binding still gets the
     * click, and a null handler drops it. All four cases do the same, so the handler can tell
     * sources apart only through callbackView. An unknown sourceId does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        switch(sourceId) {
            case 1: {
                // clickHandler
                ClickHandler clickHandler = clickListener;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackView);
                }
                break;
            }
            case 2: {
                // clickHandler
                ClickHandler clickHandler = clickListener;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackView);
                }
                break;
            }
            case 3: {
                // clickHandler
                ClickHandler clickHandler = clickListener;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackView);
                }
                break;
            }
            case 4: {
                // clickHandler
                ClickHandler clickHandler = clickListener;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onClick(callbackView);
                }
                break;
            }
        }
    }
}
