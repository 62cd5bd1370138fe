/*
 * Connects a layout with a PasswordView, a title TextView and a hint TextView to two variables: a
 * ClickHandler and a password string. Each setter stores its value into a base field, sets a dirty
 * bit and requests a rebind. executeBindings then attaches the title listener only on a full
 * rebind, and copies the password into the hint when the password bit or the full-rebind bit is
 * set. The handler is never pushed into a view: onItemClick reads it at click time, so its bit
 * (0x1) triggers no view work.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the password layout. A click on titleText goes to the click handler, and the password
 * variable is shown in hintText.
 */
public class PasswordInputBinding extends PasswordBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the PasswordView is found by id, in slot 3; slots 0 to 2 (the root and the two
        // TextViews) are not in this map.
        PasswordInputBinding.sViewsWithIds.put(com.meltara.quickpush.R.id.passwordView, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout bodyLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1;

    public PasswordInputBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PasswordInputBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meltara.quickpush.widge.view.PasswordView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.bodyLayout = (android.widget.LinearLayout) bindings[0];
        this.bodyLayout.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.meltara.quickpush.listener.PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks the initial binding. 0x1 is the callback and 0x2 the password.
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
        // 16 selects the handler and 22 the password; any other id returns false, telling the
        // caller the value was not taken.
        if (16 == variableId) {
            setCallback((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (22 == variableId) {
            setPassword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Callback) {
        this.clickHandler = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable String password) {
        // Example: with the flags at 0 after a pass, setPassword("abc") sets them to 0x2. Since
        // 0x2 & 0x6 is nonzero, the next pass puts "abc" into hintText and leaves the title
        // listener (0x4) alone.
        this.password = password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler callback = clickHandler;
        // The password is read after the flags are taken, so if it changed several times before
        // this pass, the hint shows only the latest value.
        java.lang.String text = password;

        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
        // 0x6 is password (0x2) or initial bind (0x4). Either one means hintText must be set again.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, text);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int Index, android.view.View Source) {
        com.meltara.quickpush.ui.presenter.ClickHandler callback = clickHandler;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callback) != (null);
        // With no handler set, clicks on the title do nothing.
        if (callbackJavaLangObjectNull) {
            callback.onClick(Source);
        }
    }
}
