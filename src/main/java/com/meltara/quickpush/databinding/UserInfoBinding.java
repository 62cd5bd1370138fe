/*
 * Binds the user info screen from three variables, a click handler, a version string and a user
 * bean, with dirty bits 0x1, 0x2 and 0x4, and 0x8 as the full-refresh bit. executeBindings takes
 * and clears the flags under the lock, then uses masks to choose what to touch. The version label
 * updates on 0x2 or 0x8, the five profile lines on 0x4 or 0x8, and visibility and click listeners
 * only on 0x8. Clicks on three views go through listeners built with this binding as their
 * callback, and onItemClick forwards each to the handler read at click time.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.auth.model.bean.UserBean;

/**
 * Implements the click callback itself, so all three listeners report back to this one object and
 * are told apart by source number.
 */
public class UserInfoBinding extends UserInfoBaseBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    /**
     * Slot 10, filled from its binding tag; it shows the version string through a format resource,
     * not the raw string.
     */
    @NonNull
    private final android.widget.TextView mVersionText;

    /**
     * Read only by onItemClick when a click arrives, never by executeBindings.
     */
    @Nullable
    private com.meltara.quickpush.ui.presenter.ClickHandler presenter;
    @Nullable
    private String text;
    @Nullable
    private UserBean user;

    // Listenees
    private final View.OnClickListener mClickListener2;
    /**
     * Built once in the constructor and attached on full refresh: mClickListener2 goes to itemOne,
     * mClickListener1 to itemThree and mClickListener3 to valueText.
     */
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener1;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views without bound expressions are mapped by id; slots 1 to 11 come from
        // binding tags, making 14 slots with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_change_info, 12);
        sViewsWithIds.put(R.id.iv_app_version_logo, 13);
    }

    public UserInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[5]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.view.View) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[4]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[2]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[3]
                , (android.widget.TextView) bindings[11]
                );
        // Clears the tags on the views taken from the array now that fields hold them.
        this.firstLine.setTag(null);
        this.secondLine.setTag(null);
        this.divider.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mVersionText = (android.widget.TextView) bindings[10];
        this.mVersionText.setTag(null);
        this.itemOne.setTag(null);
        this.itemThree.setTag(null);
        this.itemFour.setTag(null);
        this.thirdLine.setTag(null);
        this.fourthLine.setTag(null);
        this.fifthLine.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        // listeners
        mClickListener2 = new com.meltara.quickpush.listener.PositionClickListener(this, 2);
        // Each listener gets this binding and its own number from 1 to 3, matching the cases in
        // onItemClick.
        mClickListener3 = new com.meltara.quickpush.listener.PositionClickListener(this, 3);
        mClickListener1 = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, dropping any other pending bits; every mask in executeBindings
            // includes 0x8, so a full refresh rewrites all bound views.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 16, 6 and 14 match the ids each setter passes to notifyPropertyChanged; an unknown
        // id returns false.
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (6 == variableId) {
            setText((String) variable);
        }
        else if (14 == variableId) {
            setUser((UserBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings, so this rebind changes no view; the
            // new handler still takes effect because clicks read it directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserBean user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.String bdDepartment = null;
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        java.lang.String valueOf = null;
        java.lang.String quickUsername = null;
        java.lang.String hiredDate = null;
        java.lang.String mobile = null;
        // Starts at 0, View.VISIBLE, and changes only when the full-refresh bit is present.
        int userTypeOfVisibility = 0;
        java.lang.String version = this.text;

        java.lang.String realName = null;
        com.meltara.quickpush.ui.auth.model.bean.UserBean user = this.user;

        if ((dirtyFlags & 0x8L) != 0) {
            // Paid users get 8, View.GONE, which hides the divider, itemThree and itemFour. The
            // check runs only on full refresh, so a change of user type shows after the next
            // invalidateAll.
            if(com.meltara.quickpush.utils.UserTypeUtil.isPaidUser()) {
                userTypeOfVisibility = 8;
            } else {
                userTypeOfVisibility = 0;
            }
        }

        // 0xa is the text bit or the full-refresh bit. Example: setText alone leaves flags 0x2,
        // 0x2 & 0xa is nonzero, so the version label is rebuilt, while 0x2 & 0xc is zero and the
        // profile lines are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // The version string is inserted as the argument of the version_code format resource.
            valueOf = this.mVersionText.getResources().getString(com.meltara.quickpush.R.string.version_code, version);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null user all five values stay null, and null is still passed to each line
            // below.
            if(user != null) {
                quickUsername = user.getQuickUsername();
                mobile = user.getMobile();
                bdDepartment = user.getDepartmentName();
                realName = user.getRealName();
                hiredDate = user.getHiredDate();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Department, username, hired date, real name and mobile go to firstLine through
            // fifthLine in that order.
            com.meltara.quickpush.binding.TextBindingAdapter.setText(firstLine, bdDepartment);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(secondLine, quickUsername);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(thirdLine, hiredDate);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(fourthLine, realName);
            com.meltara.quickpush.binding.TextBindingAdapter.setText(fifthLine, mobile);
        }
        // Visibility and listeners depend on no setter's value, so they are applied only on full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.divider.setVisibility(userTypeOfVisibility);
            this.itemOne.setOnClickListener(mClickListener2);
            this.itemThree.setOnClickListener(mClickListener1);
            this.itemThree.setVisibility(userTypeOfVisibility);
            this.itemFour.setVisibility(userTypeOfVisibility);
            this.valueText.setOnClickListener(mClickListener3);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mVersionText, valueOf);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // All three sources do the same thing: the clicked view goes to the handler's onClick, and
        // with no handler set the click does nothing. The handler is read once into a local, so
        // the null check and the call see the same value even if setPresenter runs meanwhile.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
